/*
 * Completion handler for the feed post: it tells the helper's listener the share succeeded when
 * the response has no error, and calls nothing on an error.
 */
package unnamed;

import com.facebook.Request;
import com.facebook.Response;

class FeedPostCallback implements Request.Callback {
        final FacebookShareHelper helper;

        FeedPostCallback(FacebookShareHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onCompleted(Response response) {
            if(response.getError() == null) {

                this.helper.listener.onShareSucceeded();
            }


        }
    }
