package com.peltano.nashik.utils;

import android.os.Environment;

public class CheckForSDCard {

	/** check if SD card is present or not method */
	public boolean isSDCardPresent() {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			return true;
		}

		return false;
	}
}
