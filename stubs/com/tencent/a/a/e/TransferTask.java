/* Stand-in for the Tencent COS Android SDK (not served), under the obfuscated names the app uses
   (com.tencent.a.a = cos.xml): the common part of the upload task (e.c_2) and download task (e.a_2).
   The transfer runs on a background thread as soon as the task is made; listeners set later still get
   the state and the one result (it is kept until a result listener is set). */
package com.tencent.a.a.e;

import com.tencent.a.a.d.a_2;
import com.tencent.a.a.d.b_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

abstract class TransferTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "cos-transfer");
            t.setDaemon(true);
            return t;
        }
    });

    private final a_2 request;
    private com.tencent.a.a.c.a_2 progressListener;
    private com.tencent.a.a.c.b_2 resultListener;
    private k stateListener;
    private j state = j.WAITING;
    private boolean finished;
    private b_2 result;
    private com.tencent.a.a.b.a_2 clientException;
    private com.tencent.a.a.b.b_2 serviceException;

    TransferTask(a_2 request) {
        this.request = request;
    }

    void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                setState(j.IN_PROGRESS);
                try {
                    b_2 r = transfer(request, new com.tencent.a.a.c.a_2() {
                        @Override
                        public void onProgress(long complete, long target) {
                            com.tencent.a.a.c.a_2 l = progressListener;
                            if (l != null) {
                                l.onProgress(complete, target);
                            }
                        }
                    });
                    finish(j.COMPLETED, r, null, null);
                } catch (com.tencent.a.a.b.a_2 e) {
                    finish(j.FAILED, null, e, null);
                } catch (com.tencent.a.a.b.b_2 e) {
                    finish(j.FAILED, null, null, e);
                }
            }
        });
    }

    abstract b_2 transfer(a_2 request, com.tencent.a.a.c.a_2 progress) throws com.tencent.a.a.b.a_2, com.tencent.a.a.b.b_2;

    void setProgressListener(com.tencent.a.a.c.a_2 listener) {
        progressListener = listener;
    }

    void setResultListener(com.tencent.a.a.c.b_2 listener) {
        boolean deliver;
        synchronized (this) {
            resultListener = listener;
            deliver = finished;
        }
        if (deliver) {
            deliver(listener);
        }
    }

    void setStateListener(k listener) {
        j current;
        synchronized (this) {
            stateListener = listener;
            current = state;
        }
        if (listener != null) {
            listener.a(current);
        }
    }

    private void setState(j newState) {
        k listener;
        synchronized (this) {
            state = newState;
            listener = stateListener;
        }
        if (listener != null) {
            listener.a(newState);
        }
    }

    private void finish(j newState, b_2 r, com.tencent.a.a.b.a_2 ce, com.tencent.a.a.b.b_2 se) {
        com.tencent.a.a.c.b_2 listener;
        synchronized (this) {
            result = r;
            clientException = ce;
            serviceException = se;
            finished = true;
            listener = resultListener;
        }
        setState(newState);
        deliver(listener);
    }

    private void deliver(com.tencent.a.a.c.b_2 listener) {
        if (listener == null) {
            return;
        }
        if (result != null) {
            listener.a(request, result);
        } else {
            listener.a(request, clientException, serviceException);
        }
    }
}
