/*
 * Room entity for the Assets table, holding a generated id plus a name and quantity stored as
 * text. audited and balance are marked @Ignore, so they exist only on the object and are never
 * saved or loaded.
 */
package com.peltano.nashik.roomdb;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Assets {

    /**
     * While 0, Room treats the id as unset and generates one on insert; before that, new objects
     * carry 0.
     */
    @PrimaryKey (autoGenerate = true)
    int fldAssetId;
    String fldAssetName;
    String fldAssetQty;

    /**
     * Room builds rows through this constructor, matching its parameters to columns by name, and
     * sets fldAssetId afterwards through its setter.
     */
    public Assets(String fldAssetName,String fldAssetQty) {
        this.fldAssetName = fldAssetName;
        this.fldAssetQty = fldAssetQty;
    }

    /**
     * Ignored fields come back null on objects read from the database.
     */
    @Ignore
    String audited;
    @Ignore
    String balance;


    public String getFldAssetName() {
        return fldAssetName;
    }

    public void setFldAssetName(String fldAssetName) {
        this.fldAssetName = fldAssetName;
    }

    public int getFldAssetId() {
        return fldAssetId;
    }

    public void setFldAssetId(int fldAssetId) {
        this.fldAssetId = fldAssetId;
    }

    public String getFldAssetQty() {
        return fldAssetQty;
    }

    public void setFldAssetQty(String fldAssetQty) {
        this.fldAssetQty = fldAssetQty;
    }

    public String getAudited() {
        return audited;
    }

    public void setAudited(String audited) {
        this.audited = audited;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
