/*
 * Turns a ranked list of friend scores, at most one of which is normally flagged as the
 * requester's own, into list rows. It also offers lookups relative to that requester. The scores
 * field holds the same list passed to ArrayAdapter, and row numbers come from list positions, so
 * the list order is the ranking shown.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbemex.galaxis.App;
import com.ralbemex.galaxis.R;
import com.ralbemex.galaxis.reqres.model.FriendsAndMeScore;

import java.util.List;

public class FriendsScoreAdapter extends ArrayAdapter<FriendsAndMeScore> {

   private final Activity activity;
   private List<FriendsAndMeScore> scores;

   public FriendsScoreAdapter(Activity activity,List<FriendsAndMeScore> values) {
       super(activity, R.layout.item_score,values);
       this.activity = activity;
       this.scores = values;
   }

   private String buildPictureUrl(String fbId){
       return "https://graph.facebook.com/"+fbId+"/picture?type=normal";
   }

   /**
    * Returns the entry ranked just above the requester. An empty list gives null. A one-entry
    * list, or a requester at index 0, gives the first entry. A requester at index 3 gives index 2.
    * If no entry is flagged, the last entry is returned.
    */
   public FriendsAndMeScore getScoreAboveRequester(){
       if(scores.size() == 0)return null;
       if(scores.size() == 1)return scores.get(0);
       for(int i = 0; i < scores.size(); i++){
	       if(scores.get(i).getIsRequester()){
	           if(i == 0)
	               return scores.get(0);
	           return scores.get(i - 1);
	       }
	   }
       return scores.get(scores.size()-1);
	}

   /**
    * Scans linearly for the first entry flagged as the requester. Returns null when none is
    * flagged or the list is empty.
    */
   public FriendsAndMeScore getRequesterScore(){
       for(int i = 0; i < scores.size(); i++){
           if(scores.get(i).getIsRequester()){
               return scores.get(i);
           }
       }
       return null;
       }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       // A recycled row already carries its holder as a tag, so the subview lookups below run only
       // when a fresh row is inflated.
       if (convertView == null) {
           LayoutInflater inflater = activity.getLayoutInflater();
           convertView = inflater.inflate(R.layout.item_score, null);
           // cache title and image subviews
           ScoreViewHolder scoreViewHolder = new ScoreViewHolder();
           scoreViewHolder.background = (LinearLayout) convertView.findViewById(R.id.score_bg);
           scoreViewHolder.positionText = (TextView) convertView.findViewById(R.id.score_nr);
           scoreViewHolder.usernameText = (TextView) convertView.findViewById(R.id.score_username);
           scoreViewHolder.touchesText = (TextView) convertView.findViewById(R.id.score_usertouches);
           scoreViewHolder.timeText = (TextView) convertView.findViewById(R.id.score_usertime);
           scoreViewHolder.userImage = (ImageView) convertView.findViewById(R.id.score_userimage);
           convertView.setTag(scoreViewHolder);
       }

       ScoreViewHolder scoreViewHolder = (ScoreViewHolder) convertView.getTag();
       // The background is set in both branches because a recycled row would otherwise keep the
       // highlight of the row it last showed.
       if(scores.get(position).getIsRequester()){
           scoreViewHolder.background.setBackgroundResource(R.color.transparent_white);
       } else {
           scoreViewHolder.background.setBackgroundResource(R.color.galaxis_totaltrans);
       }
       // Positions are shown one-based: index 0 displays as 1.
       scoreViewHolder.positionText.setText(String.valueOf(position+1));
       scoreViewHolder.usernameText.setText(scores.get(position).getFbname());
       scoreViewHolder.touchesText.setText(String.valueOf(scores.get(position).getHsTouches()));
       int time = scores.get(position).getHsTime();
       // Converts seconds to mm:ss and drops whole hours. For 3725 s, (3725%3600)/60 = 2 and
       // 3725%60 = 5, so the text is 02:05.
       String timeDisplay = String.format("%02d:%02d", (time%3600)/60, (time%60));
       scoreViewHolder.timeText.setText(timeDisplay);

       String profileImageUrl = buildPictureUrl(scores.get(position).getFbid());
       // The picture address is the Graph API picture endpoint for the entry's Facebook id.
       // App.loadImage fills the row's image view from it.
       App.loadImage(getContext(), profileImageUrl, scoreViewHolder.userImage);

       return convertView;
   }
}
