/*
 * Read-only holder for six notification strings. The fields are package-private and have no
 * setters, so code outside this package can only read values placed by package code or by
 * reflection.
 */
package com.peltano.nashik.model;

public class Notification {
String notificationId,userType,notificationDescription,notificationReciverId,notificationDate,notificationType;

    public String getNotificationId() {
        return notificationId;
    }

    public String getUserType() {
        return userType;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public String getNotificationReciverId() {
        return notificationReciverId;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationType() {
        return notificationType;
    }
}
