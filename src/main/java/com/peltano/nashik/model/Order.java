/*
 * Describes one product line of an order, together with the customer and branch it belongs to,
 * holding price, quantity, scheme and packing data. Every field is public and also has a getter
 * and setter, so callers may use either route. The three constructors fill different subsets.
 * total_qty, stock, key_id, specialSchemeName, giftDetails, buyQuantity and freeQuantity are set
 * by no constructor, so they keep their default of 0 or null until a setter or direct assignment
 * changes them.
 */
package com.peltano.nashik.model;

public class Order {
    public int product_id;
    public String product_name;
    public String company_name;
    public String packing;
    /**
     * mrp, vat_rate, rate and regular_rate are boxed Float, so they can be null. Unboxing a null
     * one, in arithmetic or when passing it to a float parameter, throws NullPointerException. The
     * primitive total is always at least 0.0f by default.
     */
    public Float mrp;
    public Float vat_rate;
    public Float rate;
    public int quantity;
    public int free;
    public String remark;
    public String scheme;
    public int total_qty;
    public int stock;
    public int key_id;
    public float total;
    public Float regular_rate;
    public String specialSchemeName;
    public String productAvailability;
    public String giftDetails;
    public String customerName;
    public String customerId;
    public String branchId;
    public int buyQuantity;
    public int freeQuantity;
    /**
     * Both pack values are plain strings, and this class does no parsing or checking on them.
     */
    public String casePack,boxPack;

    /**
     * Returns only customerName, so anywhere an Order is rendered as text shows the customer's
     * name. It returns null when no name was set, for example after the no-argument or the
     * seven-argument constructor.
     */
    @Override
    public String toString() {
        return this.customerName;
    }

    /**
     * Leaves every field at its default: the ints and total are 0, and every object field is null.
     */
    public Order() {

    }

    /**
     * Fills only the line values. product_name, company_name, packing, mrp, scheme, the customer
     * and branch fields, casePack and boxPack all stay null. The argument order here is quantity,
     * total, free, which differs from the longer constructors where packing sits between quantity
     * and total.
     */
    public Order(int product_id, int quantity, float total, int free, String remark,Float  rate,String productAvailability) {
        this.product_id = product_id;
        this.quantity = quantity;
        this.total = total;
        this.free = free;
        this.remark = remark;
        this.rate = rate;
        this.productAvailability =productAvailability;

    }

    /**
     * All parameters are positional, and several neighbours share a type: Float mrp then Float
     * rate, and String customerId, customerName, branchId in a row. Swapped arguments therefore
     * still compile. vat_rate is not a parameter here and stays null.
     */
    public Order(int product_id, String product_name, String company_name, Float mrp, Float rate, int quantity, String packing, float total, int free, String remark,String scheme,Float regular_rate, String productAvailability, String customerId, String customerName, String branchId,String casePack,String boxPack) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.company_name = company_name;
        this.mrp = mrp;
        this.rate = rate;
        this.quantity = quantity;
        this.packing = packing;
        this.total = total;
        this.free = free;
        this.remark = remark;
        this.scheme = scheme;
        this.regular_rate = regular_rate;
        this.productAvailability = productAvailability;
        this.customerId = customerId;
        this.customerName = customerName;
        this.branchId = branchId;
        this.casePack = casePack;
        this.boxPack = boxPack;
    }

    /**
     * Identical to the 18-argument constructor except for the extra Float vat_rate between
     * regular_rate and productAvailability. The argument count alone selects this overload.
     */
    public Order(int product_id, String product_name, String company_name, Float mrp, Float rate, int quantity, String packing, float total, int free, String remark,String scheme,Float regular_rate, Float vat_rate, String productAvailability, String customerId, String customerName, String branchId,String casePack,String boxPack) {
        this.product_id = product_id;
        this.product_name = product_name;
        this.company_name = company_name;
        this.mrp = mrp;
        this.rate = rate;
        this.quantity = quantity;
        this.packing = packing;
        this.total = total;
        this.free = free;
        this.remark = remark;
        this.scheme = scheme;
        this.regular_rate = regular_rate;
        this.vat_rate = vat_rate;
        this.productAvailability = productAvailability;
        this.customerId = customerId;
        this.customerName = customerName;
        this.branchId = branchId;
        this.casePack = casePack;
        this.boxPack = boxPack;
    }

    public String getCasePack() {
        return casePack;
    }

    public void setCasePack(String casePack) {
        this.casePack = casePack;
    }

    public String getBoxPack() {
        return boxPack;
    }

    public void setBoxPack(String boxPack) {
        this.boxPack = boxPack;
    }

    public String getProductAvailability() {
        return productAvailability;
    }

    public void setProductAvailability(String productAvailability) {
        this.productAvailability = productAvailability;
    }

    public Float getRegular_rate() {
        return regular_rate;
    }

    public void setRegular_rate(Float regular_rate) {
        this.regular_rate = regular_rate;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * No constructor sets total_qty, so it reads 0 until setTotal_qty is called or the field is
     * assigned.
     */
    public int getTotal_qty() {
        return total_qty;
    }

    public void setTotal_qty(int total_qty) {
        this.total_qty = total_qty;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public Float getMrp() {
        return mrp;
    }

    public void setMrp(Float mrp) {
        this.mrp = mrp;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSpecialSchemeName() {
        return specialSchemeName;
    }

    public void setSpecialSchemeName(String specialSchemeName) {
        this.specialSchemeName = specialSchemeName;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public void setFreeQuantity(int freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public String getGiftDetails() {
        return giftDetails;
    }

    public void setGiftDetails(String giftDetails) {
        this.giftDetails = giftDetails;
    }

    public Float getVat_rate() {
        return vat_rate;
    }

    public void setVat_rate(Float vat_rate) {
        this.vat_rate = vat_rate;
    }

    /**
     * Like total_qty, stock is set by no constructor and reads 0 until assigned.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }
}
