/*
 * Static helpers for building maps, closing resources, making int ranges and progressions,
 * comparing and hashing byte arrays, and sizing hash maps.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class CollectionUtils {

	public static final <K, V> Map<K, V> buildMap(Map<K, V> map) {
		// The argument must be a Kotlin MapBuilder, otherwise the cast throws ClassCastException.
		return ((MapBuilder) map).build();
	}

	/**
	 * Without a cause, any failure from close propagates. With a cause, a close failure is added
	 * to it as suppressed and not thrown.
	 */
	public static final void closeFinally(Closeable $this$closeFinally, Throwable cause) {
		try {
			if ($this$closeFinally != null) {
				if (cause == null) {
					$this$closeFinally.close();
				} else {
					try {
						$this$closeFinally.close();
					} catch (Throwable th) {
						cause.addSuppressed(th);
					}
				}
			}
		} catch (Throwable closeFinallyException) {
			// rethrow lets checked exceptions such as IOException escape without a throws clause.
			throw CollectionUtils.rethrow(closeFinallyException);
		}
	}

	public static final IntProgression createIntRange(int $this$downTo, int to) {
		// Counts down by one, for example 5 and 2 give 5, 4, 3, 2.
		return IntProgression.Companion.fromClosedRange($this$downTo, to, -1);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable $this$rethrow) throws T {
		throw (T) $this$rethrow;
	}

	public static final <K, V> Map<K, V> singletonMapOf(Pair<? extends K, ? extends V> pair) {
		Intrinsics.checkNotNullParameter(pair, "pair");
		Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
		Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
		return map;
	}

	/**
	 * step must be positive, and its sign is taken from the existing direction. For example, a
	 * progression from 10 down to 1 with step 3 becomes fromClosedRange(10, 1, -3), which gives
	 * 10, 7, 4, 1.
	 */
	public static final IntProgression stepRange(IntProgression $this$step, int step) {
		Intrinsics.checkNotNullParameter($this$step, "<this>");
		int i = step > 0 ? 1 : 0;
		Integer num = step;
		Intrinsics.checkNotNullParameter(num, "step");
		if (i == 0) {
			throw new IllegalArgumentException("Step must be positive, was: " + num + ".");
		}
		int startx = $this$step.getFirst();
		int end = $this$step.getLast();
		int stepx = $this$step.getStep();
		if (stepx <= 0) {
			stepx = -step;
		} else {
			stepx = step;
		}
		return IntProgression.Companion.fromClosedRange(startx, end, stepx);
	}

	public static final <K, V> Map<K, V> singletonMapFromFirst(Map<? extends K, ? extends V> $this$singletonMapFromFirst) {
		Set kEntriesIterator$iv$iv = $this$singletonMapFromFirst.entrySet();
		// On an empty map, next() throws NoSuchElementException.
		Map.Entry next = (Map.Entry) kEntriesIterator$iv$iv.iterator().next();
		Map kSingletonMap$iv = Collections.singletonMap(next.getKey(), next.getValue());
		Intrinsics.checkNotNullExpressionValue(kSingletonMap$iv, "with(entries.iterator().\u2026ingletonMap(key, value) }");
		return kSingletonMap$iv;
	}

	public static final IntRange createExclusiveIntRange(int $this$until, int until) {
		// until - 1 would underflow at Integer.MIN_VALUE, so that case returns the empty range.
		if (until <= Integer.MIN_VALUE) {
			return IntRange.Companion.getEMPTY();
		}
		return new IntRange($this$until, until - 1);
	}

	public static boolean bytesEqual(byte[] bytes1, byte[] bytes2) {
		// Two references to the same array are equal, and this includes two nulls.
		if (bytes1 == bytes2) {
			return true;
		}
		if (bytes1 == null || bytes2 == null || bytes1.length != bytes2.length) {
			return false;
		}
		for (int i = 0; i != bytes1.length; i++) {
			if (bytes1[i] != bytes2[i]) {
				return false;
			}
		}
		return true;
	}

	public static final long maxLong(long $this$max, long other) {
		return $this$max < other ? other : $this$max;
	}


	public static final long minLong(long $this$min, long other) {
		return $this$min > other ? other : $this$min;
	}

	public static int hashBytes(byte[] bArr) {
		if (bArr == null) {
			return 0;
		} else {
			int index = bArr.length;
			int hash = index + 1;

			while (--index >= 0) {
				// Walks the bytes backwards from a seed of length + 1, using sign-extended bytes.
				// For {1}: 2 * 257 ^ 1 = 515.
				hash = hash * 257 ^ bArr[index];
			}

			return hash;
		}
	}

	public static final int calculateCapacity(int num) {
		if (num >= 0) {
            // Gives a hash-map capacity for num entries at load factor 0.75, for example 12
            // becomes 12 / 0.75 + 1 = 17. Negative values are returned unchanged.
            num = num < 3 ? num + 1 :
                    num < 1073741824 ? (int) ((float) num / 0.75F + 1.0F) :
                            Integer.MAX_VALUE;
		}
		return num;
	}
}
