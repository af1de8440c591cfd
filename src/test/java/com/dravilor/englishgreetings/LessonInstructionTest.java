/*
 * Checks the launcher's first screen under Robolectric. The first test asserts that the launch
 * activity is LessonInstruction, that both scroll bars of its scroll view are off, and that the
 * continue button is labelled from thai_start_lesson. The second test asserts that clicking that
 * button records an intent for LessonAlphabets.
 */
package com.dravilor.englishgreetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonInstructionTest {

	@Test
	public void launcherOpensIntroScreen() throws Exception {
		Activity intro = StartApp.launch();

		assertEquals(LessonInstruction.class, intro.getClass());
		ScrollView scroll = intro.findViewById(R.id.ScrollView01);
		assertFalse(scroll.isVerticalScrollBarEnabled());
		assertFalse(scroll.isHorizontalScrollBarEnabled());
		Button continueButton = intro.findViewById(R.id.continue_lesson);
		assertEquals(intro.getString(R.string.thai_start_lesson), continueButton.getText().toString());
	}

	@Test
	public void continueOpensPhraseList() throws Exception {
		Activity intro = StartApp.launch();

		intro.findViewById(R.id.continue_lesson).performClick();

		// Compares class names, because the recorded intent only names its component; Robolectric
		// does not start that activity.
		assertEquals(LessonAlphabets.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
	}
}
