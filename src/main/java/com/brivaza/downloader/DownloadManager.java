/*
 * Keeps one shared registry of download tasks and listeners per URL, and delivers progress to
 * those listeners on the main thread. A task thread calls forwardUpdate, or a ProgressThrottle
 * calls update, and update fills a pooled UpdateEvent and posts it to mainHandler, where each
 * listener of the URL gets it according to its owner's lifecycle state. An end status drops that
 * URL's listeners and task, tells every GlobalListener, and shuts the executor down once no task
 * is left. Listeners with an owner register this manager as a lifecycle observer, so they are
 * removed when that owner is destroyed.
 */
package com.brivaza.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.brivaza.downloader.core.DownloadTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DownloadInfo;
import unnamed.DownloadListener;
import unnamed.GlobalListener;
import unnamed.UpdateEvent;

public class DownloadManager implements LifecycleEventObserver {
    // 任务管理映射表（统一使用URL作为key）
    public final HashMap<String, Set<DownloadListener>> callbacks = new HashMap<>();
    public final HashMap<String, DownloadTask> tasks = new HashMap<>();
    public final Set<GlobalListener> globalListeners = new HashSet<>();
    public final Handler mainHandler;
    public Context context;
    public static DownloadManager instance = null;
    public ExecutorService executor = null;

    public DownloadManager(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // One worker thread, so tasks submitted here run one at a time; it becomes null after
        // shutdown, and nothing here creates a new one.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    // 进度更新节流：按字节增量限制通知频率
    public class ProgressThrottle {
        public final DownloadManager manager = DownloadManager.this;
        public long lastNotifiedBytes = 0;
        public int updateCounter = 0;
        // 两次通知之间的最小字节增量
        public long stepBytes = 0;
        /**
         * Example: a total of 10,000,000 gives min(100,000, 307,200) = 100,000 bytes as the step.
         * After this first notice, the next 100 calls return at once, and the 101st notifies only
         * if more than 100,000 bytes arrived since the last notice.
         */
        public void onProgress(DownloadInfo d) {
            if (stepBytes == 0){ // 首次设置
                if (d.data.total>0) stepBytes = d.data.total / 100; // 默认：总大小的1/100
                stepBytes = Math.min(stepBytes, 300*1024); // 限界300k
                lastNotifiedBytes = d.data.downloaded;
                update(d);
                return;
            }

            // 控制频率
            if (updateCounter < 100 ) {
                updateCounter ++;
                return;
            }

            // 重置计数器
            updateCounter = 0;

            // The counter is already reset, so a check that finds too few new bytes still costs
            // another 100 skipped calls before the next check.
            long bytesDelta = d.data.downloaded - lastNotifiedBytes;

            // 数据量达标时通知
            if (bytesDelta > stepBytes) {
                lastNotifiedBytes = d.data.downloaded;
                update(d);
            }
        }

    }

    public void addCallback(String url, DownloadListener callback) {
        if (callback == null ) return;

        Set<DownloadListener> cbs = callbacks.get(url);
        if (cbs == null) {
            cbs = new HashSet<DownloadListener>();
            callbacks.put(url, cbs);
        }

        synchronized (cbs) {
            boolean isNew = cbs.add(callback);
            // Only a newly added listener registers the observer, so adding the same listener
            // twice does not register this manager twice.
            if (isNew && callback.getOwner()!=null) callback.getOwner().getLifecycle().addObserver((LifecycleEventObserver)this); // 同一个listener是否不同观察者对象？
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every listener whose owner is the destroyed source is removed from each URL's set, so no
        // later event reaches it; listeners of other owners stay.
        if (event == Lifecycle.Event.ON_DESTROY) {
            synchronized (callbacks) {
                for (Set<DownloadListener> cbs : callbacks.values()) {
                    HashSet removing = new HashSet();
                    for (DownloadListener l : cbs) {
                        if (l.getOwner() == source) {
                            removing.add(l);
                        }
                    }
                    cbs.removeAll(removing);
                }
            }

            // The cast requires the owner's Lifecycle to be a LifecycleRegistry, as update also
            // assumes when reading owner state.
            LifecycleRegistry registry = (LifecycleRegistry) source.getLifecycle();
            registry.removeObserver(this);
        }
    }

    /** How the task's thread reaches update. */
    public static void forwardUpdate(DownloadManager manager, DownloadInfo d) {
        // Returns once the event is posted; listeners run later on the main thread.
        manager.update(d);
    }

    private void update(DownloadInfo d) {
        // 从对象池取出事件并复制当前下载信息
        UpdateEvent pooled;
        // The pool is shared across threads, so taking and returning events both lock
        // UpdateEvent.class.
        synchronized (UpdateEvent.class) {
            pooled = UpdateEvent.pool.poll();
            if (pooled == null) {
                pooled = new UpdateEvent(d);
            } else {
                pooled.reset(d);
            }
        }
        final UpdateEvent event = pooled;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Set<DownloadListener> cbs = callbacks.get(event.url);
                if (cbs != null) {
                    synchronized (cbs) {
                        for (DownloadListener l : cbs) {
                            // Delivery rules: a listener with no owner gets every event, a RESUMED
                            // owner gets every event, a CREATED or STARTED owner gets only end events, and
                            // any other state gets none.
                            if (l.getOwner() == null) {
                                l.onUpdate(event);
                            } else if (((LifecycleRegistry) l.getOwner().getLifecycle()).getCurrentState()==Lifecycle.State.RESUMED){
                                l.onUpdate(event);
                            } else if ( ((LifecycleRegistry) l.getOwner().getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.CREATED) && event.status.isEnd() ) { // 界面在后台，仅接受最终更新
                                l.onUpdate(event);
                            }
                        }
                    }
                }

                // An end status is the last event for a URL: its listener set is cleared and
                // removed, its task is removed, and each global listener is told with false as the
                // third argument.
                if (event.status.isEnd()) {
                    String url = event.url;

                    synchronized (callbacks) {
                        Set<DownloadListener> cbs2 = callbacks.remove(url);
                        if (cbs2 != null) cbs2.clear();
                    }

                    final DownloadTask task = tasks.remove(url);
                    synchronized (globalListeners) {

                        for (GlobalListener l : globalListeners) {
                            l.onTaskRemoved(task, url, false);
                        }
                    }

                    if (tasks.size() == 0 && executor!=null) {
                        executor.shutdown();
                        executor = null;
                    }
                }

                // 事件放回对象池
                synchronized (UpdateEvent.class) {
                    // The event goes back to the pool only after every listener has run, so a
                    // listener that keeps the reference may later see it reset for another
                    // download. The size check caps the pool at 11 events.
                    if (UpdateEvent.pool.size() <= 10) {
                        UpdateEvent.pool.add(event);
                    }
                }
            }
        });
    }
}
