/*
 * Lets several threads share one ObjectPool by running each acquire and release while holding a
 * single dedicated lock object.
 */
package unnamed;

public class SynchronizedObjectPool<T> extends ObjectPool {
    public final Object lock;

    public SynchronizedObjectPool(int i) {
        super(i, 1);
        this.lock = new Object();
    }

    @Override // unnamed.ObjectPool
    public T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }

    @Override // unnamed.ObjectPool
    public boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
