/*
 * Handles the response to the "me" request sent by FacebookShareHelper.share, and on success moves
 * on to requesting publish permissions for the stored host.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

class GraphPathCallback implements Request.Callback {
        final FacebookShareHelper helper;
        /**
         * The host passed to share(), later cast to a Fragment or Activity for the permission
         * request.
         */
        private final Object target;

    GraphPathCallback(FacebookShareHelper helper, Object target) {
            this.helper = helper;
            this.target = target;
        }

        @Override
        public void onCompleted(Response response) {
            FacebookRequestError error = response.getError();

            // Only error code 190 reaches the listener; any other error ends the flow without a
            // callback.
            if(error != null) {
                // 190: access token is no longer valid
                if(error.getErrorCode() == 190) {
                    this.helper.reportError();
                }
            } else {
                this.helper.requestPublishPermissions(this.target);
            }

        }
    }
