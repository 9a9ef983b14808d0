/* Stand-in for the Tencent COS Android SDK (not served): the common part of the upload task
   (COSXMLUploadTask) and download task (COSXMLDownloadTask).
   The transfer runs on a background thread as soon as the task is made; listeners set later still get
   the state and the one result (it is kept until a result listener is set). */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs each task's transfer once on a shared pool of daemon threads and moves its state only from
 * WAITING to IN_PROGRESS and then to COMPLETED or FAILED. The real COS SDK tasks also offer pause,
 * resume and cancel, with states for them, and none of these exist here.
 */
abstract class TransferTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "cos-transfer");
            t.setDaemon(true);
            return t;
        }
    });

    private final CosXmlRequest request;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private boolean finished;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    TransferTask(CosXmlRequest request) {
        this.request = request;
    }

    void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                setState(TransferState.IN_PROGRESS);
                try {
                    CosXmlResult r = transfer(request, new CosXmlProgressListener() {
                        @Override
                        public void onProgress(long complete, long target) {
                            CosXmlProgressListener l = progressListener;
                            if (l != null) {
                                l.onProgress(complete, target);
                            }
                        }
                    });
                    finish(TransferState.COMPLETED, r, null, null);
                } catch (CosXmlClientException e) {
                    finish(TransferState.FAILED, null, e, null);
                } catch (CosXmlServiceException e) {
                    finish(TransferState.FAILED, null, null, e);
                }
            }
        });
    }

    abstract CosXmlResult transfer(CosXmlRequest request, CosXmlProgressListener progress)
            throws CosXmlClientException, CosXmlServiceException;

    void setProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    void setResultListener(CosXmlResultListener listener) {
        boolean deliver;
        synchronized (this) {
            resultListener = listener;
            deliver = finished;
        }
        if (deliver) {
            deliver(listener);
        }
    }

    void setStateListener(TransferStateListener listener) {
        TransferState current;
        synchronized (this) {
            stateListener = listener;
            current = state;
        }
        if (listener != null) {
            listener.onStateChanged(current);
        }
    }

    private void setState(TransferState newState) {
        TransferStateListener listener;
        synchronized (this) {
            state = newState;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    private void finish(TransferState newState, CosXmlResult r, CosXmlClientException ce,
            CosXmlServiceException se) {
        CosXmlResultListener listener;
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

    private void deliver(CosXmlResultListener listener) {
        if (listener == null) {
            return;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
