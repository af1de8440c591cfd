/*
 * Every test reaches the phrase list the way a user does: StartApp.launch builds the launcher
 * activity, its continue button is clicked, and the intent that click recorded is used to build
 * LessonAlphabets. Helpers then ask the list's adapter for row views, read their text views, find
 * a row by its English phrase in the activity's lessonList, and build the resource URI of a raw
 * clip. The tests check the rows and their texts, playback and release of clips through
 * ShadowMediaPlayer, that every row's tags name existing raw resources, the banner row and its
 * dialog, and the activity's ad fields.
 */
package com.dravilor.englishgreetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xoayzozen.nvwzzzwlu119190.MA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LessonAlphabetsTest {

	/** Starts the app from the launcher and taps continue, as a user does. */
	private static LessonAlphabets openPhraseList() throws Exception {
		Activity intro = StartApp.launch();
		intro.findViewById(R.id.continue_lesson).performClick();
		// Robolectric only records the intent that the click started and does not run it, so the
		// activity is built here from that intent, and setup() takes it through create, start and
		// resume.
		Intent started = shadowOf(intro).getNextStartedActivity();
		return Robolectric.buildActivity(LessonAlphabets.class, started).setup().get();
	}

	/**
	 * The adapter is asked for a row directly instead of reading the list's laid-out children, so
	 * any of the 37 positions can be checked without scrolling. A view passed as recycled goes
	 * through the adapter's reuse path, as the banner test needs.
	 */
	private static View row(LessonAlphabets lesson, int position, View recycled) {
		ListView list = lesson.findViewById(R.id.lv_user);
		return list.getAdapter().getView(position, recycled, list);
	}

	/**
	 * Throws, and so fails the test, if the row has no view with that id or the view is not a
	 * TextView.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Searches by exact English text. Throwing an AssertionError with the phrase gives a failure
	 * that names the missing phrase, and no invalid position ever reaches getView.
	 */
	private static int positionOf(LessonAlphabets lesson, String english) {
		for (int i = 0; i < lesson.lessonList.size(); i++) {
			if (lesson.lessonList.get(i).getEnglish().equals(english)) {
				return i;
			}
		}
		throw new AssertionError(english);
	}

	private static DataSource clip(LessonAlphabets lesson, int rawId) {
		return DataSource.toDataSource("android.resource://" + lesson.getPackageName() + "/" + rawId);
	}

	@Test
	public void listShowsAll37Pairs() throws Exception {
		LessonAlphabets lesson = openPhraseList();

		// 37 rows, so positions 0 to 36 map to the strings english_1/thai_1 through
		// english_37/thai_37.
		assertEquals(37, ((ListView) lesson.findViewById(R.id.lv_user)).getAdapter().getCount());
		View first = row(lesson, 0, null);
		assertEquals(lesson.getString(R.string.english_1), text(first, R.id.english_text));
		assertEquals(lesson.getString(R.string.thai_1), text(first, R.id.thai_text));
		View last = row(lesson, 36, null);
		assertEquals(lesson.getString(R.string.english_37), text(last, R.id.english_text));
		assertEquals(lesson.getString(R.string.thai_37), text(last, R.id.thai_text));
	}

	@Test
	public void tappingEitherHalfPlaysItsClipAndReleasesThePreviousOne() throws Exception {
		LessonAlphabets lesson = openPhraseList();
		// MediaInfo(1000, 0) registers a 1000 ms clip with no preparation delay, so the player can
		// be playing right after the click without advancing the clock.
		ShadowMediaPlayer.addMediaInfo(clip(lesson, R.raw.howareyou), new MediaInfo(1000, 0));
		ShadowMediaPlayer.addMediaInfo(clip(lesson, R.raw.howareyouthai), new MediaInfo(1000, 0));
		View howAreYou = row(lesson, positionOf(lesson, "How are you?"), null);

		// The first half plays howareyou, and the second half of the same row plays howareyouthai.
		howAreYou.findViewById(R.id.left_sections1).performClick();
		// Keeps the first player, because the second click replaces the activity's mediaPlayer
		// field.
		MediaPlayer english = lesson.mediaPlayer;
		assertEquals(clip(lesson, R.raw.howareyou), shadowOf(english).getDataSource());
		assertTrue(english.isPlaying());

		howAreYou.findViewById(R.id.left_sections2).performClick();
		assertEquals(clip(lesson, R.raw.howareyouthai), shadowOf(lesson.mediaPlayer).getDataSource());
		assertTrue(lesson.mediaPlayer.isPlaying());
		// END is the state ShadowMediaPlayer enters after release(), so the first player must be
		// released once the second clip starts.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(english).getState());
	}

	@Test
	public void everyRowNamesExistingClips() throws Exception {
		LessonAlphabets lesson = openPhraseList();

		// Uses the fixed count that the first test asserts for the adapter.
		for (int i = 0; i < 37; i++) {
			View row = row(lesson, i, null);
			for (int half : new int[] {R.id.left_sections1, R.id.left_sections2}) {
				// getTag() must be set on both halves, or toString() throws. getIdentifier returns
				// 0 when no raw resource has that name, and the message then shows the phrase and
				// the bad name.
				String name = row.findViewById(half).getTag().toString();
				assertNotEquals(text(row, R.id.english_text) + " -> " + name, 0,
						lesson.getResources().getIdentifier(name, "raw", lesson.getPackageName()));
			}
		}
	}

	@Test
	public void onlySweetDreamsRowShowsTheNextLessonBanner() throws Exception {
		LessonAlphabets lesson = openPhraseList();

		View row = row(lesson, positionOf(lesson, "Sweet dreams"), null);
		RelativeLayout banner = row.findViewById(R.id.full_button);
		// getCreatedFromResId reports which drawable resource the banner's background was inflated
		// from.
		assertEquals(R.drawable.tabel_lesson2, shadowOf(banner.getBackground()).getCreatedFromResId());
		assertEquals(1, banner.getChildCount());
		assertEquals(lesson.getString(R.string.english_51), ((TextView) banner.getChildAt(0)).getText().toString());

		// The Sweet dreams row is passed as the recycled view for Hello, and its return value is
		// ignored. The assertions still hold the banner from that row, so they pass only if the
		// adapter reuses the view in place and clears the banner's background and children.
		row(lesson, positionOf(lesson, "Hello"), row);
		assertNull(banner.getBackground());
		assertEquals(0, banner.getChildCount());
	}

	private static AlertDialog openNextLessonDialog(LessonAlphabets lesson) {
		// A freshly built Sweet dreams row is used, so its banner is set up, and the dialog is the
		// latest one that ShadowAlertDialog saw.
		row(lesson, positionOf(lesson, "Sweet dreams"), null).findViewById(R.id.full_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(lesson.getString(R.string.thai_pop_up_lesson2), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void nextLessonDialogYesOpensStorePageAndNoJustCloses() throws Exception {
		LessonAlphabets lesson = openPhraseList();

		AlertDialog dialog = openNextLessonDialog(lesson);
		assertEquals(lesson.getString(R.string.thai_pop_up_yes),
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// An AlertDialog button click posts its dismiss to the main looper, so the looper is idled
		// before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// getNextStartedActivity removes the intent it returns, so the later null check shows that
		// the No button started nothing new.
		Intent store = shadowOf(lesson).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.dravilor.englishfoodservice",
				store.getDataString());

		// A second dialog on the same activity, which getLatestAlertDialog now returns instead of
		// the first.
		dialog = openNextLessonDialog(lesson);
		assertEquals(lesson.getString(R.string.thai_pop_up_no),
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(lesson).getNextStartedActivity());
	}

	@Test
	public void eachScreenBuildsItsOwnAdManagerAndBannerIsTheLayoutsAdView() throws Exception {
		// launch() builds a new activity on every call, so two lists give two instances.
		// assertNotSame then shows that each one builds its own ma instead of sharing one.
		LessonAlphabets first = openPhraseList();
		MA ma = first.ma;
		assertNotNull(ma);
		// The adView field must be the very view inflated with id myAdView, not a second view
		// built in code.
		assertSame(first.findViewById(R.id.myAdView), first.adView);

		LessonAlphabets second = openPhraseList();
		assertNotNull(second.ma);
		assertNotSame(ma, second.ma);
		assertSame(second.findViewById(R.id.myAdView), second.adView);
	}
}
