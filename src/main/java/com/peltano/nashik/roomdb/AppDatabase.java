/*
 * Builds the Room database over five entity tables and hands out its three DAOs through one lazily
 * created instance, which both repositories share.
 */
package com.peltano.nashik.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.model.ProductFest;
import com.peltano.nashik.model.ProductFest1;

/**
 * With fallbackToDestructiveMigration and no migrations supplied, any change of version drops and
 * recreates every table, so rows held only on the device are lost.
 */
@Database(entities = {ProductFest1.class, ProductFest.class, AssetsDetail.class, AssetsData.class, Assets.class}, version = 4, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ProductDao productDao();
    public abstract GenericProductDao genericProductDao();
    public abstract AssetDao assetsDao();
    private static AppDatabase instance;
    private static final String DB_NAME ="com.peltano.nashik_data";

    // Synchronized so two concurrent first calls cannot build two databases; later calls ignore
    // the context they pass.
    public static synchronized AppDatabase getInstance(Context context){

        if(instance == null){
            instance = Room.databaseBuilder(context, AppDatabase.class,DB_NAME)
                    .fallbackToDestructiveMigration().build();
        }
        return instance;
    }

}
