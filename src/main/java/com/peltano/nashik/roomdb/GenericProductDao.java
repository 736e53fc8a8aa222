/*
 * Room queries for the ProductFest1 table: default inserts that abort on a key conflict, LiveData
 * reads re-run on every table change, two LIKE searches and a full delete.
 */
package com.peltano.nashik.roomdb;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.peltano.nashik.model.ProductFest1;

import java.util.List;

@Dao
public interface GenericProductDao {

    @Insert
    void insert(ProductFest1 productFest);

    @Insert
    void insertAll(List<ProductFest1> productFest);

    @Query("select * from ProductFest1")
    LiveData<List<ProductFest1>> getAll();

    /**
     * Name matches anywhere; expiry date and batch number match only as prefixes. The value is
     * bound as-is, so a % or _ typed by the user acts as a wildcard.
     */
    @Query("select * from ProductFest1 where fldProdName like '%' || :productName || '%' or fldProdExpDate like :productName || '%' or fldBatchNo like :productName || '%'")
    LiveData<List<ProductFest1>> searchProducts(String productName);

    /**
     * Prefix match on the name only, for example "ab" matches "Abacus" but not "Tablet".
     */
    @Query("select * from ProductFest1 where fldProdName like :productName || '%'")
    LiveData<List<ProductFest1>> searchProductsByAlphabets(String productName);

    @Query("DELETE FROM ProductFest1")
    void deleteAll();

}
