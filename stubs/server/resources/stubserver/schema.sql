-- Schema of the server stand-in (stubs/server). Column names are the JSON keys that the app reads,
-- so a plain SELECT answers in the app's shape. Login types: 1 customer, 2 company user, 3 admin,
-- 4 salesman, 5 delivery boy, 6 asset user.

CREATE TABLE app_setting (setting_key VARCHAR(50) PRIMARY KEY, setting_value VARCHAR(200));

-- Files kept by name (the app's uploads, seeded art, report PDFs), served under any path ending in that name.
CREATE TABLE uploaded_file (file_name VARCHAR(200) PRIMARY KEY, bytes BLOB);

CREATE TABLE branch (fld_branch_id INT PRIMARY KEY, fld_branch_name VARCHAR(100), fld_BNick VARCHAR(20));

CREATE TABLE company (fld_comp_id INT PRIMARY KEY, fld_comp_name VARCHAR(100));

CREATE TABLE drug_group (fld_dgroup_id INT PRIMARY KEY, fld_dgroup_name VARCHAR(100), fld_dgroup_info VARCHAR(300));

CREATE TABLE product (
  fld_prod_id INT PRIMARY KEY, fld_prod_code VARCHAR(20), fld_prod_name VARCHAR(100),
  fld_comp_id INT REFERENCES company, fld_dgroup_id INT REFERENCES drug_group,
  fld_unit_mesure VARCHAR(20), fld_schedule VARCHAR(10), fld_cat_name VARCHAR(50),
  fld_product_category VARCHAR(30), -- Branded, Generic, OTC, Vaccines, Surgical, Medical Devices
  fld_product_type VARCHAR(30) DEFAULT '', -- offer: '', 'Gift Scheme' or 'Special Scheme'
  fld_vat DECIMAL(5,2), fld_rate DECIMAL(10,2), fld_mrp DECIMAL(10,2), fld_npr DECIMAL(10,2),
  fld_net_rate DECIMAL(10,2), fld_net_margin DECIMAL(5,2), fld_cd DECIMAL(5,2), fld_PMfg VARCHAR(100),
  fld_box_pack VARCHAR(20), fld_case_pack VARCHAR(20), fld_scheme_given VARCHAR(50) DEFAULT '',
  fld_buy_qty INT DEFAULT 0, fld_freeqty INT DEFAULT 0, fld_valid_till DATE,
  fld_gift_details VARCHAR(200) DEFAULT '', fld_gift_photo VARCHAR(100) DEFAULT '',
  fld_image VARCHAR(100) DEFAULT '', fld_product_photo VARCHAR(100) DEFAULT '',
  fld_prod_status VARCHAR(1) DEFAULT '1', fld_added_date DATE DEFAULT CURRENT_DATE);

-- Branch-wise stock of a product (one row per item detail).
CREATE TABLE stock (
  fld_ItemDetailId INT PRIMARY KEY, fld_prod_id INT REFERENCES product, fld_BrchId INT REFERENCES branch,
  fld_qty INT, fld_expiry_date DATE);

CREATE TABLE customer (
  fld_cust_id INT PRIMARY KEY, fld_cust_code VARCHAR(20), fld_PartyName VARCHAR(100),
  fld_mobile VARCHAR(20), fld_telephone VARCHAR(20), fld_email VARCHAR(100),
  fld_add1 VARCHAR(200), fld_add2 VARCHAR(200), fld_landmark VARCHAR(100), fld_dist VARCHAR(50),
  fld_city VARCHAR(50), fld_state VARCHAR(50), fld_branch_id INT REFERENCES branch,
  fld_sman_id INT, fld_vat_no VARCHAR(30), fld_gst_no VARCHAR(30),
  fld_drug_license_no1 VARCHAR(30), fld_license_valid_1 DATE,
  fld_drug_license_no2 VARCHAR(30), fld_license_valid_2 DATE,
  fld_min_amount_for_gift VARCHAR(10), fld_profile_image VARCHAR(100));

CREATE TABLE salesman (
  fld_sman_id INT PRIMARY KEY, SCode VARCHAR(10), fld_name VARCHAR(100), fld_mob_no VARCHAR(20),
  fld_email_id VARCHAR(100), fld_city VARCHAR(50), fld_branch_id INT REFERENCES branch);

CREATE TABLE company_user (
  fld_cuser_id INT PRIMARY KEY, fld_name VARCHAR(100), fld_useremail VARCHAR(100),
  fld_usermobile VARCHAR(20), fld_city VARCHAR(50), fld_company_id INT REFERENCES company,
  fld_branch_id INT REFERENCES branch, fld_user_level VARCHAR(10), fld_show_sale VARCHAR(1),
  branches VARCHAR(100)); -- ids of the branches the user may see, comma separated

CREATE TABLE admin_user (
  fld_id INT PRIMARY KEY, fld_adm_name VARCHAR(100), fld_mobile VARCHAR(20), fld_email VARCHAR(100),
  fld_city VARCHAR(50), fld_branch_id INT REFERENCES branch);

CREATE TABLE delivery_boy (
  fld_dman_id INT PRIMARY KEY, fld_name VARCHAR(100), fld_mobile VARCHAR(20), fld_city VARCHAR(50),
  fld_branch_id INT REFERENCES branch);

CREATE TABLE asset_user (
  fld_auser_id INT PRIMARY KEY, fld_name VARCHAR(100), fld_mobile VARCHAR(20), fld_email VARCHAR(100),
  fld_city VARCHAR(50), fld_branch_id INT REFERENCES branch);

-- Credentials and device of every user; user_id is the id in the table of its login type.
CREATE TABLE app_login (
  login_type VARCHAR(2), user_id INT, username VARCHAR(50), password VARCHAR(50),
  status VARCHAR(10) DEFAULT 'active', -- active or deactive
  fcm_id VARCHAR(300), imei_no VARCHAR(50), mobile_info VARCHAR(200),
  PRIMARY KEY (login_type, user_id), UNIQUE (login_type, username));

-- One row per login; login_id is what the app keeps and sends back on logout.
CREATE TABLE login_session (
  login_id INT AUTO_INCREMENT PRIMARY KEY, login_type VARCHAR(2), user_id INT, imei_no VARCHAR(50),
  gcm_id VARCHAR(300), mobile_info VARCHAR(200), flag_mobile VARCHAR(20),
  login_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP, logout_time TIMESTAMP);

-- Every user in the shape of the app's login answer (model.User).
CREATE VIEW v_user AS
  SELECT '1' AS login_type, fld_cust_id AS user_id, fld_PartyName AS user_name, fld_mobile AS user_mobile,
         fld_city AS user_city, fld_email AS user_email, fld_PartyName AS cust_name, fld_branch_id,
         '' AS fld_show_sale, fld_min_amount_for_gift, fld_profile_image AS profile_image, '' AS branches
    FROM customer
  UNION ALL SELECT '2', fld_cuser_id, fld_name, fld_usermobile, fld_city, fld_useremail, '', fld_branch_id,
         fld_show_sale, NULL, NULL, branches FROM company_user
  UNION ALL SELECT '3', fld_id, fld_adm_name, fld_mobile, fld_city, fld_email, '', fld_branch_id,
         '1', NULL, NULL, '' FROM admin_user
  UNION ALL SELECT '4', fld_sman_id, fld_name, fld_mob_no, fld_city, fld_email_id, '', fld_branch_id,
         '', NULL, NULL, '' FROM salesman
  UNION ALL SELECT '5', fld_dman_id, fld_name, fld_mobile, fld_city, NULL, '', fld_branch_id,
         '', NULL, NULL, '' FROM delivery_boy
  UNION ALL SELECT '6', fld_auser_id, fld_name, fld_mobile, fld_city, fld_email, '', fld_branch_id,
         '', NULL, NULL, '' FROM asset_user;

-- Messages from the distributor to a user (login type and id).
CREATE TABLE message (
  fld_msg_id INT AUTO_INCREMENT PRIMARY KEY, login_type VARCHAR(2), user_id INT,
  fld_message VARCHAR(500), fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP, fld_read INT DEFAULT 0);

-- Complaints of customers (fld_user_type '1') and company users ('2'); status '0' pending, '1' resolved.
CREATE TABLE complaint (
  fld_complaint_id INT AUTO_INCREMENT PRIMARY KEY, fld_complaint_no VARCHAR(20),
  fld_user_type VARCHAR(2), fld_cust_id INT, fld_complaint_brnch INT, fld_added_through VARCHAR(20),
  fld_complaint_type_id INT, fld_complaint_type VARCHAR(50), fld_invoice_no VARCHAR(20),
  fld_invoice_date TIMESTAMP, fld_complaint_details VARCHAR(500),
  fld_complaint_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP, fld_complaint_status VARCHAR(1) DEFAULT '0',
  fld_complaint_msg VARCHAR(500), fld_resolved_date TIMESTAMP, fld_app_version VARCHAR(20));

-- Gift offers: fld_frequency 'oneday' (for fld_gift_date only) or 'repeat'; fld_status '1' active.
CREATE TABLE gift (
  fld_gift_id INT PRIMARY KEY, fld_gift_name VARCHAR(100), fld_gift_image VARCHAR(100),
  fld_gift_qty VARCHAR(10), fld_frequency VARCHAR(10), fld_status VARCHAR(1), fld_gift_date DATE);

CREATE TABLE survey (fld_survey_id INT PRIMARY KEY, fld_survey_name VARCHAR(100), fld_status VARCHAR(1));

CREATE TABLE holiday (fld_holiday_date DATE PRIMARY KEY, fld_holiday_message VARCHAR(300));

CREATE TABLE orders (
  fld_order_id INT AUTO_INCREMENT PRIMARY KEY, OrderNo VARCHAR(20), fld_cust_id INT REFERENCES customer,
  fld_branch_id INT REFERENCES branch, fld_order_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  fld_total DECIMAL(12,2), fld_status VARCHAR(30));

-- An invoiced order handed to a delivery boy; fld_status 'Dispatched' until he confirms it.
CREATE TABLE dispatch (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_order_id INT REFERENCES orders, InvNo VARCHAR(20),
  fld_dman_id INT REFERENCES delivery_boy, DUpdate TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  fld_status VARCHAR(20) DEFAULT 'Dispatched', fld_remark VARCHAR(300),
  fld_latitude VARCHAR(20), fld_longitude VARCHAR(20), fld_delivered_date TIMESTAMP);
