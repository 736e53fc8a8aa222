/*
 * Holds constants for push-notification registration and a helper that broadcasts a message string
 * to any registered receiver.
 */
package com.peltano.nashik.utils;

import android.content.Context;
import android.content.Intent;

import com.peltano.nashik.ClassGlobal;

public class CommonUtilities {
	/**
	 * Read once when the class is first loaded; a later change to ClassGlobal.base_url does not
	 * change the URLs built from it.
	 */
	private static String gdomainurl = ClassGlobal.base_url;
	public static final String SERVER_URL = gdomainurl + "/notification/register.php";
    public static final String NOTIF_SERVER_URL = gdomainurl + "/notification/message_save.php?shareRegId=1";
    
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    
    static final String TAG = "AndroidHive GCM";
    
    public static final String DISPLAY_MESSAGE_ACTION = "com.peltano.nashik.DISPLAY_MESSAGE";

    public static final String EXTRA_MESSAGE = "message";
    public static final String MESSAGE_KEY = "m";

    /**
     * Sends an implicit broadcast with DISPLAY_MESSAGE_ACTION and the text under the "message"
     * extra; only receivers registered for that action get it.
     */
    public static void displayMessage(Context context, String message) {
    	
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

}
