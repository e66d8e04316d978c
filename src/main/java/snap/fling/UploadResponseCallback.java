/*
 * Handles the network response for one queued upload batch. onResponse reads the fields as an app
 * id string, an UploadBatch and an UploadService. On success it deletes the batch, then either
 * starts the next batch for the same app or marks uploading finished; on failure it logs a short
 * body preview or the error and marks the batch for retry. Every path through the try ends by
 * clearing the service's uploading flag and releasing its lock.
 */
package snap.fling;

import pager.BatchData;
import androidx.compose.foundation.pager.PagerState;
import pager.ServiceHandle;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import measurement.BatchStore;
import measurement.ResponseHandler;
import measurement.UploadBatch;
import measurement.UploadPolicy;
import measurement.UploadService;

public final class UploadResponseCallback implements ResponseHandler {
    public final Object appId;
    public final Object batch;
    public final Object service;

    public UploadResponseCallback(UploadService uploadService, String appId, UploadBatch uploadBatch) {
        this.appId = appId;
        this.batch = uploadBatch;
        this.service = uploadService;
    }

    public UploadResponseCallback(PagerState pagerState, BatchData batchData, ServiceHandle serviceHandle) {
        this.appId = pagerState;
        this.batch = batchData;
        this.service = serviceHandle;
    }

    @Override
    public void onResponse(String tag, int status, Throwable error, byte[] response, Map headers) {
        long batchId = ((UploadBatch) this.batch).batchId;
        UploadService uploadService = (UploadService) this.service;
        String appIdValue = (String) this.appId;
        // These checks on the service run before any response handling.
        uploadService.getExecutor().assertRunning();
        uploadService.ensureInitialized();
        try {
            // A missing body becomes an empty array so the failure preview below can always decode
            // it.
            if (response == null) {
                response = new byte[0];
            }
            // Only 200 or 204 with no error counts as success; 201, or 200 with an exception,
            // takes the retry path.
            if ((status == 200 || status == 204) && error == null) {
                BatchStore batchStore = uploadService.store;
                UploadService.checkInitialized(batchStore);
                batchStore.deleteBatch(batchId);
                uploadService.getLogger().success.record(appIdValue, status, "Successfully uploaded batch from upload queue. appId, status");
                UploadPolicy uploadPolicy = uploadService.policy;
                UploadService.checkInitialized(uploadPolicy);
                // The next batch is sent at once only when the policy is enabled and the store
                // still holds batches for this app; then onUploadFinished is not called here.
                if (uploadPolicy.isEnabled()) {
                    BatchStore batchStore2 = uploadService.store;
                    UploadService.checkInitialized(batchStore2);
                    if (batchStore2.hasBatches(appIdValue)) {
                        uploadService.uploadNext(appIdValue);
                        return;
                    }
                }
                uploadService.onUploadFinished();
                return;
            }
            String body = new String(response, StandardCharsets.UTF_8);
            // At most the first 32 characters of the body are logged, and only when there is no
            // error to log instead.
            String preview = body.substring(0, Math.min(32, body.length()));
            uploadService.getLogger().failure.log("Network upload failed. Will retry later. appId, status, error", appIdValue, status, error == null ? preview : error);
            BatchStore batchStore3 = uploadService.store;
            UploadService.checkInitialized(batchStore3);
            batchStore3.retryBatch(batchId);
            uploadService.onUploadFinished();
        } finally {
            // Runs on every exit, including the early return after uploadNext, so the flag is
            // reset and the lock released whichever path was taken.
            uploadService.uploading = false;
            uploadService.releaseLock();
        }
    }
}
