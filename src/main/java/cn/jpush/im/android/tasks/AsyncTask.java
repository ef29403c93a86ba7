package cn.jpush.im.android.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The result of work that completes later: a value or an error. Continuations run on the given
 * executor once the task completes (at once, on the completing thread, when none is given).
 */
public class AsyncTask<TResult> {
    /** Runs on the main thread. */
    public static final Executor uiExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    /** Runs on a shared pool of background threads. */
    public static final ExecutorService backgroundExecutor = ThreadPools.newExecutor();
    private static final Executor immediate = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final Object lock = new Object();
    private boolean completed;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<Runnable>();

    public static <TResult> AsyncTask<TResult> forResult(TResult value) {
        AsyncTask<TResult> task = new AsyncTask<TResult>();
        task.complete(value, null);
        return task;
    }

    /** Runs callable on executor; the task completes with its value or the exception it threw. */
    public static <TResult> AsyncTask<TResult> call(final Callable<TResult> callable, Executor executor) {
        final AsyncTask<TResult> task = new AsyncTask<TResult>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.complete(callable.call(), null);
                } catch (Exception e) {
                    task.complete(null, e);
                }
            }
        });
        return task;
    }

    public final TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    private Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** The task of the continuation's value, once this task completed. */
    public final <R> AsyncTask<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(continuation, immediate);
    }

    public final <R> AsyncTask<R> continueWith(final Continuation<TResult, R> continuation, final Executor executor) {
        final AsyncTask<R> next = new AsyncTask<R>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.complete(continuation.then(AsyncTask.this), null);
                        } catch (Exception e) {
                            next.complete(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** Like continueWith, but the continuation returns a task, whose outcome the returned task takes. */
    public final <R> AsyncTask<R> continueWithTask(Continuation<TResult, AsyncTask<R>> continuation) {
        return continueWithTask(continuation, immediate);
    }

    public final <R> AsyncTask<R> continueWithTask(final Continuation<TResult, AsyncTask<R>> continuation, final Executor executor) {
        final AsyncTask<R> next = new AsyncTask<R>();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final AsyncTask<R> inner;
                        try {
                            inner = continuation.then(AsyncTask.this);
                        } catch (Exception e) {
                            next.complete(null, e);
                            return;
                        }
                        if (inner == null) {
                            next.complete(null, null);
                            return;
                        }
                        inner.whenDone(new Runnable() {
                            @Override
                            public void run() {
                                next.complete(inner.getResult(), inner.getError());
                            }
                        });
                    }
                });
            }
        });
        return next;
    }

    private void whenDone(Runnable action) {
        synchronized (lock) {
            if (!completed) {
                continuations.add(action);
                return;
            }
        }
        action.run();
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> waiting;
        synchronized (lock) {
            if (completed) {
                throw new IllegalStateException("task already completed");
            }
            completed = true;
            result = value;
            error = e;
            waiting = continuations;
            continuations = null;
        }
        for (Runnable action : waiting) {
            action.run();
        }
    }
}
