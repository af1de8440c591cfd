/*
 * Shows a scrolling list of 37 English and Thai phrase pairs read from string resources. Tapping
 * either half of a row plays a raw audio clip whose name comes from the row's English text. One
 * row, whose name works out to "sweetdreams", gets a banner that opens a yes/no dialog; yes leads
 * to an app store page. Every clip goes through the single mediaPlayer field, which is replaced on
 * each tap and released in onDestroy. Ad views are given a listener whose callbacks do nothing.
 */
package com.dravilor.englishgreetings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xoayzozen.nvwzzzwlu119190.AdListener;
import com.xoayzozen.nvwzzzwlu119190.AdView;
import com.xoayzozen.nvwzzzwlu119190.MA;

import java.util.ArrayList;

public class LessonAlphabets extends Activity implements AdListener{

	String buttonName;

	AdView adView,ads;
	
	private Dialog d;
	private ListView lvUsers;
	ArrayList<LessonsBO> lessonList;
	/**
	 * Shared by every row. Each tap releases the old player before making a new one, so at most
	 * one clip plays at a time.
	 */
	MediaPlayer mediaPlayer = null;
	
	/**
	 * Set in onCreate and read by onCreateDialog, so they hold text before the banner can call
	 * showDialog(1).
	 */
	String pop_up_content3 = null;
	String pop_up_yes = null;
	String pop_up_no = null;
	
	/**
	 * Last value passed to onAdCached.
	 */
	private AdType adtype;
	/**
	 * Built on each onCreate, so the ad manager talks to this instance and not to an earlier one.
	 */
	MA ma;
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lessons_alphabets);
		

		pop_up_content3 = getString(R.string.thai_pop_up_lesson2);
		pop_up_yes = getString(R.string.thai_pop_up_yes);
		pop_up_no = getString(R.string.thai_pop_up_no);
		
		// The list is filled before the adapter is made, so the adapter gets every row at once.
		lessonList = getListOfAlphabets();
		lvUsers = findViewById( R.id.lv_user );
		lvUsers.setAdapter(new ListAdapter(this, R.id.lv_user, lessonList));

        buttonName = getResources().getString(R.string.ok);
		if(ma==null)
			ma = new MA(this,this,false);
		ma.callSmartWallAd();
		
		adView = findViewById(R.id.myAdView);
		adView.setAdListener(adlistener);
	}

	/**
	 * Reads the id array two at a time: English at count and Thai at count+1. On the last pass
	 * count is 72, so it reads ids 72 and 73, the last two of the 74. That gives 37 entries in
	 * resource order.
	 */
	private ArrayList<LessonsBO> getListOfAlphabets() {
		// English and Thai string ids, alternating per lesson entry
		int alphabetArray[] = {R.string.english_1,R.string.thai_1,R.string.english_2,R.string.thai_2,R.string.english_3,R.string.thai_3,R.string.english_4,R.string.thai_4,R.string.english_5,R.string.thai_5,
				R.string.english_6,R.string.thai_6,R.string.english_7,R.string.thai_7,R.string.english_8,R.string.thai_8,R.string.english_9,R.string.thai_9,R.string.english_10,R.string.thai_10,R.string.english_11,
				R.string.thai_11,R.string.english_12,R.string.thai_12,R.string.english_13,R.string.thai_13,R.string.english_14,R.string.thai_14,R.string.english_15,R.string.thai_15,R.string.english_16,R.string.thai_16,
				R.string.english_17,R.string.thai_17,R.string.english_18,R.string.thai_18,R.string.english_19,R.string.thai_19,R.string.english_20,R.string.thai_20,R.string.english_21,R.string.thai_21,R.string.english_22,
				R.string.thai_22,R.string.english_23,R.string.thai_23,R.string.english_24,R.string.thai_24,R.string.english_25,R.string.thai_25,R.string.english_26,R.string.thai_26,R.string.english_27,R.string.thai_27,
				R.string.english_28,R.string.thai_28,R.string.english_29,R.string.thai_29,R.string.english_30,R.string.thai_30,R.string.english_31,R.string.thai_31,R.string.english_32,R.string.thai_32,R.string.english_33,
				R.string.thai_33,R.string.english_34,R.string.thai_34,R.string.english_35,R.string.thai_35,R.string.english_36,R.string.thai_36,R.string.english_37,R.string.thai_37};
		ArrayList<LessonsBO> listOfAlphabets = new ArrayList<LessonsBO>();
		int count = 0;
		while(count<=72)
		{
			LessonsBO alphabets = new LessonsBO();
			try{
				alphabets.english_alphabet = getString(alphabetArray[count]);
				alphabets.thai_alphabet = getString(alphabetArray[count+1]);
				count = count+2;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			listOfAlphabets.add(alphabets);
		}
		
		return listOfAlphabets;
		
		
	}

	/**
	 * Binds one LessonsBO per row. It keeps its own reference to the list it was given.
	 */
	private class ListAdapter extends ArrayAdapter<LessonsBO>{

		private ArrayList<LessonsBO> mList;
		private Context mContext;

		public ListAdapter(Context context, int textViewResourceId,
				ArrayList<LessonsBO> list) {
			super(context, textViewResourceId, list);
			mList = list;
			mContext = context;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			try {
				// A layout is inflated only when no recycled view is passed in. Because rows are
				// reused, both branches below reset the full_button area.
				if (view == null) {
					LayoutInflater vi = (LayoutInflater)getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
					view = vi.inflate(R.layout.listdisp, null);
				}

				LessonsBO listItem = mList.get(position);

				if ( listItem != null ) {
					
					// Audio resource name derived from the English text
					String tagname = listItem.getEnglish().toLowerCase().replaceAll("\\s+", "");
					// Example: "How are you?" is lowercased and loses its whitespace to become
					// "howareyou?", then loses the "?" to become "howareyou". The Thai half uses
					// "howareyouthai".
					tagname = tagname.replace("?","").replace("....","").replace("'", "").trim();
					RelativeLayout rr = view.findViewById(R.id.left_sections1);
					// The tag carries the clip name, so the click handler needs no row position.
					rr.setTag(tagname);
					rr.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							playAudioFromTagName(v.getTag().toString());
						}
					});
					 RelativeLayout rr2 = view.findViewById(R.id.left_sections2);
					 rr2.setTag(tagname+"thai");
					 rr2.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								playAudioFromTagName(v.getTag().toString());
							}
						});
					
					TextView tv1 = view.findViewById(R.id.english_text);
					tv1.setText(listItem.getEnglish());
					
					TextView tv2 = view.findViewById(R.id.thai_text);
					tv2.setText(listItem.getThai());
					
					// Only a row whose cleaned name is exactly "sweetdreams" gets the banner and
					// its dialog.
					if(tagname.equals("sweetdreams"))
					{
						RelativeLayout rl = view.findViewById(R.id.full_button);
						rl.setBackgroundResource(R.drawable.tabel_lesson2);
						TextView textV = new TextView(getApplicationContext());
						textV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						textV.setPadding(5, 5, 5, 5);
						textV.setId(15);
						textV.setText(getApplicationContext().getString(R.string.english_51));
						
						rl.setTag(65);
						// showDialog(1) goes to onCreateDialog case 1 the first time the dialog is
						// needed.
						rl.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								showDialog(1);
							}
						});
						
						textV.setTextColor(Color.BLACK);
					    textV.setTextSize(16);
					    textV.setGravity(Gravity.CENTER);
					    // A recycled view may already show the banner text, so it is cleared first.
					    rl.removeAllViewsInLayout();
					    rl.addView(textV);
					}
					else
					{
						// Clears the background and child views that a recycled banner row may
						// still carry.
						RelativeLayout rl = view.findViewById(R.id.full_button);
						rl.setBackgroundResource(0);
						
						rl.removeAllViewsInLayout();
					}

				}
			} catch (Exception e) {

				// The view is still returned after the error is logged, possibly only partly
				// bound.
				Log.i(ListAdapter.class.toString(), e.getMessage());
			}

			return view;
		}
	}
	
	/**
	 * Handles only id 1. It builds an alert that can't be dismissed with back. Yes closes it and
	 * opens the store listing through ACTION_VIEW; no only closes it. The built dialog is kept in
	 * d and returned.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id)
		 {
	
		 case 1:
		  AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		  builder1.setMessage(pop_up_content3)
		    .setCancelable(false)
		    .setPositiveButton(pop_up_yes, new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int id) {
		      dialog.cancel();
		      Intent viewIntent =  new Intent(Intent.ACTION_VIEW,
		               Uri.parse("https://play.google.com/store/apps/details?id=com.dravilor.englishfoodservice"));
		     startActivity(viewIntent);
		    }
		    })
		    .setNegativeButton(pop_up_no, new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int id) {
		      dialog.cancel();
		     }
		    });
		  d = builder1.create();
		  break;
		 }
		 return d;
		}
	/**
	 * Looks up the tag as the name of a raw resource in this package. For example, "howareyouthai"
	 * resolves to the id of R.raw.howareyouthai when that resource exists.
	 */
	public void playAudioFromTagName(String tag)
	{
     
        System.out.println("Tag Name "+tag);
        int resID=getResources().getIdentifier(tag, "raw", getPackageName());
        try
        {

			// The old clip is stopped and released first, so clips don't overlap and earlier
			// players don't hold native resources.
			if(mediaPlayer!=null)
			{
				mediaPlayer.pause();
				mediaPlayer.stop();
				mediaPlayer.release();
			}
  			mediaPlayer = MediaPlayer.create(this, resID);  		
  			mediaPlayer.start();
			
        } 
		catch (IllegalStateException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Releases the player when the screen goes, so its clip stops and its native resources are freed.
	 */
	@Override
	protected void onDestroy() {
		if(mediaPlayer!=null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	/**
	 * Every callback is empty. The same instance is attached to the layout's ad view in onCreate
	 * and to the one made in DynamicBannerAd.
	 */
	AdListener.MraidAdListener adlistener=new AdListener.MraidAdListener() {
		
		public void onAdLoadingListener() {
		}
		
		public void onAdLoadedListener() {
		}
		
		public void onAdExpandedListner() {
		}
		
		public void onAdClickListener() {
		}
		
		public void onCloseListener() {
		}
		
		public void onErrorListener(String message) {
		}
		
		public void noAdAvailableListener() {
		}
	};
	
	
	
	/**
	 * The AdListener callbacks from here on have empty bodies, except onAdCached.
	 */
	public void onSDKIntegrationError(String message) {
	}

	
	public void onAdError(String message) {
	}

	
	public void onSmartWallAdShowing() {
	}

	
	public void onSmartWallAdClosed() {
	}

	
	public void noAdAvailableListener() {
	}

	
	public void onAdCached(AdType adType) {
		this.adtype=adType;
		
	}
	
	/************************************************* Dynamic Ad ***************************************************/
	
	
	LinearLayout layout;
	/**
	 * Stacks a full-size horizontal LinearLayout with bottom gravity over the current content. It
	 * puts a newly built AdView in it and replaces the adView field, so later uses of adView reach
	 * this one.
	 */
	void DynamicBannerAd()
	{
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.BOTTOM);
		// addContentView adds this layout next to the existing content instead of replacing it.
		addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		adView = new AdView(this, "inappad", "interstitial", 
                false, false, "left_to_right");
		
		layout.addView(adView);
		adView.setAdListener(adlistener);
	}
	
}
