/*
 * Shows the lesson instructions in a scroll view with its scroll bars hidden. The continue button
 * starts LessonAlphabets.
 */
package com.dravilor.englishgreetings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

public class LessonInstruction extends Activity implements View.OnClickListener {
	Button continueBtn = null;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lessons_instruction);
		
		ScrollView sView = findViewById(R.id.ScrollView01);
		sView.setVerticalScrollBarEnabled(false);
		sView.setHorizontalScrollBarEnabled(false);
		continueBtn = findViewById(R.id.continue_lesson);
		continueBtn.setOnClickListener(this);
	}
	
	public void onClick(View v)
	{
		// The clicked view is compared with the button found by id, so only that button starts the
		// lesson.
		if(v== findViewById(R.id.continue_lesson))
		{
			Intent intent = new Intent(this, LessonAlphabets.class);  
			startActivity(intent);
		}
	}
		
}
