/*
 * Posts a story to the signed-in user's feed through the Facebook SDK and reports progress to a
 * ShareListener. share() stores the story fields and host, reopens the cached session and sends a
 * "me" request. GraphPathCallback then calls requestPublishPermissions, which either posts at once
 * or asks for publish permission, after which PermissionStatusCallback posts. publishFeed reads
 * the fields that share() stored, so share() must run first, and FeedPostCallback reports success.
 * Failures along the way reach the listener through reportError with the fallback message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.ralbemex.galaxis.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FacebookShareHelper {
    /**
     * Package-visible so the callback classes can notify it; if it is null at construction,
     * resolveListener may take it from the context.
     */
    ShareListener listener;
    private Context context;
    private String name;

    private String caption;

    private String description;

    private String link;

    private String message;

    private String fallbackMessage;

    /**
     * Read by PermissionStatusCallback to check whether publishing is now allowed.
     */
    String[] publishPermissions = { "publish_stream" };
    private String[] readPermissions = { "basic_info" };

    private Session session;

    /**
     * A single instance is kept so that share() can remove it and add it again without registering
     * it twice.
     */
    private Session.StatusCallback statusCallback = new PermissionStatusCallback(this);


    public Object host;

    public FacebookShareHelper(Context context, ShareListener listener)
    {
        this.context = context;
        this.listener = listener;
        resolveListener();
    }

    /**
     * Returns true only if every required entry is in granted, and returns true for an empty
     * required collection; for example, required [publish_stream] against granted [basic_info]
     * stops at publish_stream and returns false.
     */
    final boolean containsAll(Collection<String> required, Collection<String> granted) {
        Iterator<String> iterator = required.iterator();
        String perm;

        do {
            if(!iterator.hasNext()) {
                return true;
            }

            perm = iterator.next();
        } while(granted.contains(perm));

        return false;
    }

    final void publishFeed() {
        Bundle parameters = new Bundle();


        try
        {
            // If the string resource is missing, the error is printed and the post goes ahead
            // without app_id.
            parameters.putString("app_id", context.getResources().getString(R.string.app_id));

        }
        catch(Exception e)
        {
            e.printStackTrace();

        }

        // Null fields are left out of the request rather than sent empty.
        if(this.name != null)
            parameters.putString("name", name);
        if(this.caption != null)
            parameters.putString("caption", this.caption);
        if(this.description != null)
            parameters.putString("description", this.description);
        if(this.link != null)
        {
            parameters.putString("link", this.link);
        }
        parameters.putString("picture", "http://images.example/galaxisImages/logo_hi.png");

        if(this.message != null)
            parameters.putString("message", this.message);


        Request request = new Request(session, "me/feed", parameters, HttpMethod.POST, new FeedPostCallback(this));
        // The post runs asynchronously, so onShareStarted fires before FeedPostCallback sees the
        // result.
        new RequestAsyncTask(request).execute();


        this.listener.onShareStarted();
    }

    private void resolveListener() {
        if(listener == null)
        {
            // Only fills in a missing listener; a listener passed to the constructor is kept.
            if(context instanceof ShareListener)
                listener = (ShareListener)context;
        }
    }


    public void reportError() {

        this.listener.onShareError(this.fallbackMessage);

    }

    public void requestPublishPermissions(Object host) {
        try {
            List permissions = this.session.getPermissions();

            if (!this.containsAll(Arrays.asList(this.publishPermissions), permissions)) {
                Session.NewPermissionsRequest newPermissionsRequest;
                // A host that is neither a Fragment nor an Activity fails the cast, and the catch
                // below turns that into reportError.
                if (host instanceof Fragment) {
                    newPermissionsRequest = new Session.NewPermissionsRequest((Fragment) host, this.publishPermissions);
                } else {
                    newPermissionsRequest = new Session.NewPermissionsRequest((Activity) host, this.publishPermissions);
                }

                newPermissionsRequest.setCallback(this.statusCallback);
                this.session.requestNewPublishPermissions(newPermissionsRequest);
            } else {
                // already granted (a second share in this session): no permission change will call back
                this.publishFeed();
            }
        } catch (Exception e) {
            reportError();
        }

    }


    public void share(Object host,String fallbackMessage, String name,String caption, String description, String link, String message)
    {

        this.name = name;
        this.caption = caption;
        this.description = description;
        this.link = link;
        this.host = host;
        this.fallbackMessage = fallbackMessage;
        this.message = message;
        // If the active session is not open, no request is made and the error is reported at once.
        if(Session.getActiveSession().isOpened())
        {
            session = Session.openActiveSessionFromCache(context);
            if(session != null)
            {
                // Removing first means a repeated share() leaves one registration of the callback,
                // not two.
                session.removeCallback(statusCallback);
                session.addCallback(statusCallback);

                // The "me" request confirms the session still works before any permission request;
                // its callback receives the host for that request.
                Request.newGraphPathRequest(session, "me", new GraphPathCallback(this, host)).executeAsync();
            }
        }
        else
        {
            reportError();

        }

    }
}
