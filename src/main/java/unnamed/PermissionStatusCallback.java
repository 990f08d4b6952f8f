/*
 * Session status callback registered by FacebookShareHelper. On each session state change it posts
 * the feed once all publish permissions are present. Otherwise it does nothing, and it ignores the
 * state and exception arguments.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralbemex.galaxis.App;

import java.util.Arrays;
import java.util.List;

class PermissionStatusCallback implements Session.StatusCallback {
        final FacebookShareHelper helper;

        PermissionStatusCallback(FacebookShareHelper helper) {
            this.helper = helper;
        }

        @Override
        public void call(Session session, SessionState state, Exception exception) {
            List permissions = session.getPermissions();

            if (this.helper.containsAll(Arrays.asList(this.helper.publishPermissions), permissions)) {
                App.log("premission granted");
                this.helper.publishFeed();

            }
        }
    }
