/*
 * Encodes text into token ids by byte-pair merging. The constructor requires its TokenizerSpec to
 * be a TokenizerSpec.TokenizerConfig. It takes that config's ordinary and special vocabularies,
 * builds reverse maps with invert, and compiles the special strings into one alternation pattern.
 * encode looks for a special token whose text is in an allowed set, regex-splits the text before
 * it, and maps each piece to an id. A piece with no id of its own goes through repeated pair
 * merges, where mergeRank uses a candidate's vocabulary id as its merge rank.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Byte-pair tokenizer that turns text into token ids.
 */
public class BytePairTokenizer {
    public final Map<TokenBytes, Integer> tokenToId;
    public final Map<Integer, TokenBytes> idToToken;
    public final Map<String, Integer> specialToId;
    public final Map<Integer, String> idToSpecial;

    /** Regex that splits ordinary text into pieces. */
    public final Pattern splitPattern;
    /** Alternation of every special token, with '|' escaped. */
    public final Pattern specialPattern;

    public BytePairTokenizer(TokenizerSpec config) {
        // Any other TokenizerSpec subtype fails here with a ClassCastException.
        TokenizerSpec.TokenizerConfig cfg = (TokenizerSpec.TokenizerConfig) config;
        this.tokenToId = cfg.tokenToId;
        this.idToToken = invert(this.tokenToId);
        this.specialToId = cfg.specialToId;
        this.idToSpecial = invert(this.specialToId);
        this.splitPattern = cfg.splitPattern;

        Set<String> keys = cfg.specialToId.keySet();
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // Only '|' is escaped, so any other regex metacharacter in a special string keeps its
            // regex meaning.
            sb.append(key.replace("|", "\\|"));
            sb.append("|");
        }
        if (sb.length() > 0) {
            // Drops the trailing '|' appended after the last special string.
            sb.deleteCharAt(sb.length() - 1);
        }
        this.specialPattern = Pattern.compile(sb.toString());
    }

    /**
     * Keeps the source map's iteration order; if two keys share a value, the later key wins in the
     * result.
     */
    public static <K, V> Map<K, V> invert(Map<V, K> map) {
        Map<K, V> result = new LinkedHashMap<>();
        for (V key : map.keySet()) {
            result.put(map.get(key), key);
        }
        return result;
    }

    /**
     * Encodes text into token ids, merging byte pairs by rank for pieces that have no id of their own.
     */
    public List<Integer> encode(String str) {
        // No special token is allowed here, so special-token text is encoded as ordinary text.
        Set<String> allowedSet = new HashSet<>();
        Pattern specialPat = this.specialPattern;
        Pattern encodingPattern = this.splitPattern;
        // The initial capacity guesses about one id per four characters.
        List<Integer> result = new ArrayList<>(str.length() / 4);

        int offset = 0;
        while (true) {
            // Look for the next allowed special token at or after offset.
            int searchFrom = offset;
            Matcher specialMatch;
            // Each attempt matches on the substring from searchFrom, so match offsets are relative
            // and need searchFrom added. A match not in allowedSet moves the search one character
            // past its start. Because allowedSet is empty, every match is rejected and the loop
            // ends with specialMatch null.
            while (true) {
                if (searchFrom > str.length()) {
                    specialMatch = null;
                    break;
                }
                specialMatch = specialPat.matcher(str.substring(searchFrom));
                if (!specialMatch.find()) {
                    specialMatch = null;
                    break;
                }
                int leadingIdx = searchFrom + specialMatch.start();
                String allowed = str.substring(leadingIdx, leadingIdx + specialMatch.group().length());
                if (allowedSet.contains(allowed)) {
                    break;
                }
                searchFrom = leadingIdx + 1;
            }
            // Ordinary text runs up to the accepted special token, or to the end of str when none
            // was accepted.
            int textEnd = specialMatch == null ? str.length() : searchFrom + specialMatch.start();
            Matcher wordMatcher = encodingPattern.matcher(str.substring(offset, textEnd));
            while (wordMatcher.find()) {
                String token = wordMatcher.group();
                int stable = TokenBytes.stable;
                TokenBytes.ArrayBytes tb = new TokenBytes.ArrayBytes(token.getBytes(StandardCharsets.UTF_8));
                Integer id = tokenToId.get(tb);
                if (id != null) {
                    result.add(id);
                } else {
                    int length = tb.bytes.length;
                    // Holds one Piece per byte boundary, length + 1 in all; the last is an end
                    // marker whose start equals length.
                    List<Piece> pieces = new ArrayList<>(length + 1);
                    for (int i = 0; i <= tb.bytes.length; i++) {
                        pieces.add(new Piece(i, Integer.MAX_VALUE));
                    }
                    for (int i = 0; i < pieces.size() - 2; i++) {
                        int rank = mergeRank(tb, pieces, i);
                        if (rank != Integer.MAX_VALUE) {
                            pieces.get(i).rank = rank;
                        }
                    }

                    // Repeatedly merges the pair with the lowest rank, taking the leftmost on ties
                    // because the comparison is strict. Example for bytes "abc" with "ab" = 5 and
                    // "bc" = 7: boundaries 0,1,2,3 become 0,2,3, and piece 0 is then re-ranked by
                    // the id of "abc", if it has one.
                    while (pieces.size() > 1) {
                        int minRank = Integer.MAX_VALUE;
                        int bestIdx = -1;
                        for (int i = 0; i < pieces.size() - 1; i++) {
                            int r = pieces.get(i).rank;
                            if (r < minRank) {
                                minRank = r;
                                bestIdx = i;
                            }
                        }
                        if (minRank == Integer.MAX_VALUE) {
                            break;
                        }
                        // Removing the boundary after bestIdx joins two parts. Only the merged
                        // piece and its left neighbour span new bytes, so only their ranks are
                        // recomputed.
                        pieces.remove(bestIdx + 1);
                        pieces.get(bestIdx).rank = mergeRank(tb, pieces, bestIdx);
                        if (bestIdx > 0) {
                            pieces.get(bestIdx - 1).rank = mergeRank(tb, pieces, bestIdx - 1);
                        }
                    }

                    // Emits the id of each span between consecutive remaining boundaries.
                    for (int i = 0; i < pieces.size() - 1; i++) {
                        byte[] bb = Arrays.copyOfRange(tb.bytes, pieces.get(i).start, pieces.get(i + 1).start);
                        Integer bbId = tokenToId.get(new TokenBytes.ArrayBytes(bb));
                        result.add(bbId);
                    }
                }
            }
            if (specialMatch == null) {
                return result;
            }
            String specialMatchGroup = specialMatch.group();
            Integer specialId = specialToId.get(specialMatchGroup);
            result.add(specialId);
            // Resumes after the special token, converting the relative match end to an absolute
            // offset.
            offset = searchFrom + specialMatch.end();
        }
    }

    /**
     * Returns the id of the bytes spanning pieces idx to idx + 2, or Integer.MAX_VALUE if there is none.
     */
    public int mergeRank(TokenBytes key, List<Piece> parts, int idx) {
        // Parts idx and idx + 1 together span from parts[idx].start to parts[idx + 2].start. key
        // must be an ArrayBytes or the cast fails.
        int endIdx = idx + 2;
        if (endIdx < parts.size()) {
            int start = parts.get(idx).start;
            int end = parts.get(endIdx).start;
            TokenBytes.ArrayBytes keyBytes = (TokenBytes.ArrayBytes) key;
            byte[] slice = Arrays.copyOfRange(keyBytes.bytes, start, end);
            Integer id = tokenToId.get(new TokenBytes.ArrayBytes(slice));
            if (id != null) {
                return id;
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * start is a byte offset into the piece's bytes; rank is the cost of merging with the next
     * part, or Integer.MAX_VALUE when no merge exists.
     */
    public static class Piece {
        public int rank;
        public int start;

        public Piece(int start, int rank) {
            this.start = start;
            this.rank = rank;
        }
    }
}
