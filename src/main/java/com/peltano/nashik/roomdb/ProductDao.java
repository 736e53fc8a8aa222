/*
 * Room queries for the ProductFest table, covering inserts, delete by primary key, a full LiveData
 * read and one search.
 */
package com.peltano.nashik.roomdb;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.peltano.nashik.model.ProductFest;

import java.util.List;

@Dao
public interface ProductDao {

    @Insert
    void insert(ProductFest productFest);

    @Insert
    void insertAll(List<ProductFest> productFest);

    @Delete
    void delete(ProductFest productFest);

    @Query("select * from ProductFest")
    LiveData<List<ProductFest>> getAll();

    /**
     * Same matching as the ProductFest1 search: name anywhere, expiry date and batch number by
     * prefix.
     */
    @Query("select * from ProductFest where fldProdName like '%' || :productName || '%' or fldProdExpDate like :productName || '%' or fldBatchNo like :productName || '%'")
    LiveData<List<ProductFest>> searchProducts(String productName);
}
