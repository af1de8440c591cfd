/*
 * Holds one English and Thai phrase pair shown as one list row. LessonAlphabets sets the fields
 * directly and reads them through the getters.
 */
package com.dravilor.englishgreetings;

public class LessonsBO {

	String english_alphabet;
	
	String thai_alphabet;
	
	int image_val;

	public void setEnglish(String english) {
		this.english_alphabet = english;
	}

	public String getEnglish() {
		return english_alphabet;
	}

	public void setThai(String thai) {
		this.thai_alphabet = thai;
	}

	public String getThai() {
		return thai_alphabet;
	}
	
	public void setImageVal(int image) {
		this.image_val = image;
	}

	public int getImageVal() {
		return image_val;
	}
	
}
