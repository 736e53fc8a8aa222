-- Tables and rows of the admin screens and the patient module (server stand-in, part admin).
-- Run after schema.sql and seed.sql; reuses their branches, companies, users, products and orders.

CREATE TABLE supplier (fld_supplier_id INT PRIMARY KEY, fld_supplier_name VARCHAR(100));

-- The companies, branches and suppliers a company user works for (kind 'company', 'branch', 'supplier').
CREATE TABLE company_user_link (fld_cuser_id INT, kind VARCHAR(10), ref_id INT, PRIMARY KEY (fld_cuser_id, kind, ref_id));

-- Pushes the admin sent; the stand-in records them instead of sending. userType customer, company or salesman, receiver 0 = all.
CREATE TABLE IF NOT EXISTS notification (
  notificationId INT AUTO_INCREMENT PRIMARY KEY, userType VARCHAR(20), notificationReciverId VARCHAR(20),
  notificationReciverName VARCHAR(100), notificationDescription VARCHAR(1000), notificationType VARCHAR(50),
  notificationDate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, notificationSenderId VARCHAR(20), fcmId VARCHAR(300),
  isSent BOOLEAN DEFAULT TRUE);

-- Feedback of customers and company users (fld_user_type '1' or '2').
CREATE TABLE IF NOT EXISTS feedback (
  fld_feed_id INT AUTO_INCREMENT PRIMARY KEY, fld_user_type VARCHAR(2), fld_cust_id INT, fld_full_name VARCHAR(100),
  fld_city VARCHAR(50), fld_mobile VARCHAR(20), fld_email VARCHAR(100), fld_message VARCHAR(1000),
  fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- The news table is common.sql's (fld_test_id the alias of fld_news_id); its rows are these.

CREATE TABLE special_scheme (
  fld_special_scheme_id INT AUTO_INCREMENT PRIMARY KEY, fld_product_type VARCHAR(30), fld_prod_id INT,
  fld_product_category VARCHAR(30), fld_display VARCHAR(30), fld_cd VARCHAR(10), fld_rate VARCHAR(20),
  fld_mrp VARCHAR(20), fld_net_rate VARCHAR(20), fld_net_margin VARCHAR(20), fld_buy_qty VARCHAR(10),
  fld_freeqty VARCHAR(10), fld_special_discount VARCHAR(20), fld_gift_details VARCHAR(300),
  fld_valid_till DATE, fld_is_exclusive VARCHAR(1) DEFAULT '0', fld_product_photo VARCHAR(200) DEFAULT '',
  fld_gift_photo VARCHAR(200) DEFAULT '', fld_prod_name VARCHAR(100), fld_PMfg VARCHAR(100),
  fld_unit_mesure VARCHAR(20), fld_status VARCHAR(1) DEFAULT '1', fld_updated_by INT);

-- Salesmen's incentive slabs: fld_type 'Percent' or 'Amount'.
CREATE TABLE incentive_slab (
  fld_slab_id INT AUTO_INCREMENT PRIMARY KEY, fld_incentive_type VARCHAR(30), fld_year VARCHAR(10),
  fld_achieved_slab VARCHAR(30), fld_type VARCHAR(10), fld_value VARCHAR(10));

-- Patient module.
CREATE TABLE state (fld_state_id INT PRIMARY KEY, fld_name VARCHAR(100), fld_country_id INT);
CREATE TABLE district (fld_dist_id INT PRIMARY KEY, fld_dist_name VARCHAR(100), fld_state_id INT REFERENCES state);
CREATE TABLE doctor (fld_dr_id INT PRIMARY KEY, fld_name VARCHAR(100));
CREATE TABLE frequency (fld_det_id INT PRIMARY KEY, fld_frequency VARCHAR(50), fld_no_of_days INT);

-- fld_status 'active' or 'closed'; fld_created_by is the admin user who added the patient.
CREATE TABLE patient (
  fld_patient_id INT AUTO_INCREMENT PRIMARY KEY, fld_patient_title VARCHAR(10), fld_patient_name VARCHAR(100),
  fld_email VARCHAR(100), fld_mob_no VARCHAR(20), fld_mob_no2 VARCHAR(20), fld_weight VARCHAR(10),
  fld_gender VARCHAR(10), fld_birth_date DATE, fld_branch_id INT REFERENCES branch, fld_state_id INT,
  fld_dist_id INT, fld_taluka VARCHAR(50), fld_city VARCHAR(50), fld_address VARCHAR(300),
  fld_send_reminder VARCHAR(5), fld_dr_id INT, fld_cuser_id INT, fld_prescription VARCHAR(200),
  fld_status VARCHAR(10) DEFAULT 'active', fld_close_reason VARCHAR(300), fld_created_by INT,
  fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP, fld_isdeleted INT DEFAULT 0);

-- The products a patient takes: one line each, refilled every fld_days from fld_from_date until fld_to_date.
CREATE TABLE patient_product (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_patient_id INT REFERENCES patient, fld_product_id INT,
  fld_ItemDetailId INT, fld_det_id INT, fld_frequency VARCHAR(50), fld_qty VARCHAR(10), fld_rate DECIMAL(10,2),
  fld_amount DECIMAL(10,2), fld_days INT, fld_from_date DATE, fld_to_date DATE);

-- A call to a patient that may have brought a payment (an invoice).
CREATE TABLE patient_call (
  fld_pcall_id INT AUTO_INCREMENT PRIMARY KEY, fld_patient_id INT REFERENCES patient, fld_payment_mode VARCHAR(20),
  fld_order_date DATE, fld_invoice_no VARCHAR(30), fld_amount DECIMAL(10,2), fld_description VARCHAR(500),
  fld_created_by INT, fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE patient_followup (
  fld_followp_id INT AUTO_INCREMENT PRIMARY KEY, fld_patient_id INT REFERENCES patient, fld_admin_id INT,
  fld_followup_date DATE, fld_due_date DATE, fld_is_purchase_completed VARCHAR(3), fld_frequency VARCHAR(50),
  fld_ItemDetailId VARCHAR(20), fld_remark VARCHAR(500), fld_next_followup_date DATE, fld_created_by INT,
  fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

INSERT INTO supplier VALUES (1, 'Alpha Pharma Distributors'), (2, 'Beta Healthcare Agencies'), (3, 'Cura Generics Supply');

INSERT INTO company_user VALUES (2, 'Zoya Shaikh', 'zoya@cura.example', '9000000202', 'Nashik', 3, 2, '1', '1', '2');
INSERT INTO app_login (login_type, user_id, username, password, status) VALUES ('2', 2, 'zoya', 'comp@123', 'active');

INSERT INTO company_user_link VALUES (1, 'company', 1), (1, 'branch', 1), (1, 'branch', 2), (1, 'supplier', 1),
  (2, 'company', 3), (2, 'branch', 2), (2, 'supplier', 3);

INSERT INTO admin_user VALUES (2, 'Patient Care Desk', '9000000302', 'care@medstore.example', 'Nashik', 2);
INSERT INTO app_login (login_type, user_id, username, password, status) VALUES ('3', 2, 'caredesk', 'admin@123', 'active');

INSERT INTO notification (userType, notificationReciverId, notificationReciverName, notificationDescription,
  notificationType, notificationDate, notificationSenderId) VALUES
  ('customer', '1001', 'Shree Medical Stores', 'Stock of Amoxy 250 is back.', 'Customer', DATEADD(DAY, -2, CURRENT_TIMESTAMP), '1');

INSERT INTO news (fld_name, fld_time, fld_image, fld_txt_data, fld_date, fld_status) VALUES
  ('New branch at Panchavati', '10:00', 'news1.png', 'Our Panchavati branch now delivers twice a day.', DATEADD(DAY, -5, CURRENT_DATE), '1'),
  ('Monsoon stock advisory', '09:30', 'news2.png', 'Keep anti-allergic stock ready for the season.', DATEADD(DAY, -1, CURRENT_DATE), '1');

INSERT INTO feedback (fld_user_type, fld_user_id, fld_full_name, fld_city, fld_mobile, fld_email, fld_message, fld_created_date) VALUES
  ('1', 1001, 'Shree Medical Stores', 'Nashik', '9000000101', 'shree@customer.example', 'Deliveries are on time, thank you.', DATEADD(DAY, -3, CURRENT_TIMESTAMP)),
  ('2', 1, 'Neha Kulkarni', 'Nashik', '9000000201', 'neha@alpha.example', 'Please add a weekly stock mail.', DATEADD(DAY, -1, CURRENT_TIMESTAMP));

INSERT INTO special_scheme (fld_product_type, fld_prod_id, fld_product_category, fld_display, fld_cd, fld_rate, fld_mrp,
  fld_net_rate, fld_net_margin, fld_buy_qty, fld_freeqty, fld_special_discount, fld_gift_details, fld_valid_till,
  fld_prod_name, fld_PMfg, fld_unit_mesure, fld_updated_by) VALUES
  ('Special Scheme', 3, 'Generic', 'Home', '2', '8.00', '18.00', '7.20', '60.0', '10', '2', '', '', DATEADD(DAY, 15, CURRENT_DATE),
   'Cetiri 10 Tablet', 'Cura Generics', 'STRIP', 1),
  ('Special Rate', 6, 'OTC', 'Offers', '0', '22.00', '35.00', '20.00', '42.8', '5', '1', '', '', DATEADD(DAY, 10, CURRENT_DATE),
   'Vitamin C Chewable', 'Beta Healthcare', 'STRIP', 1);

INSERT INTO orders (OrderNo, fld_cust_id, fld_branch_id, fld_order_date, fld_total, fld_status) VALUES
  ('SO-1004', 1002, 1, CURRENT_TIMESTAMP, 640.00, 'Pending');

INSERT INTO incentive_slab (fld_incentive_type, fld_year, fld_achieved_slab, fld_type, fld_value) VALUES
  ('Sales', '2026', '80', 'Percent', '1'), ('Sales', '2026', '100', 'Percent', '1.5'),
  ('Collection', '2026', '95', 'Amount', '5000');

INSERT INTO state VALUES (1, 'Maharashtra', 1), (2, 'Gujarat', 1);
INSERT INTO district VALUES (1, 'Nashik', 1), (2, 'Pune', 1), (3, 'Surat', 2);
INSERT INTO doctor VALUES (1, 'Dr. Asha Deshmukh'), (2, 'Dr. Vikram Shah');
INSERT INTO frequency VALUES (1, 'Monthly', 30), (2, 'Fortnightly', 15), (3, 'Weekly', 7);

INSERT INTO patient (fld_patient_title, fld_patient_name, fld_email, fld_mob_no, fld_gender, fld_birth_date, fld_branch_id,
  fld_state_id, fld_dist_id, fld_city, fld_address, fld_send_reminder, fld_dr_id, fld_status, fld_close_reason,
  fld_created_by, fld_created_date) VALUES
  ('Mr.', 'Ramesh Pawar', 'ramesh@patient.example', '9000000601', 'Male', '1960-04-12', 1, 1, 1, 'Nashik',
   'Gangapur Road', 'Yes', 1, 'active', NULL, 1, DATEADD(DAY, -40, CURRENT_TIMESTAMP)),
  ('Mrs.', 'Sunita Joshi', 'sunita@patient.example', '9000000602', 'Female', '1972-09-30', 1, 1, 1, 'Nashik',
   'College Road', 'Yes', 2, 'active', NULL, 2, DATEADD(DAY, -3, CURRENT_TIMESTAMP)),
  ('Mr.', 'Prakash Gite', '', '9000000603', 'Male', '1955-01-05', 2, 1, 1, 'Nashik',
   'Panchavati', 'No', 1, 'closed', 'Moved to Pune', 1, DATEADD(DAY, -90, CURRENT_TIMESTAMP)),
  ('Mrs.', 'Kavita More', '', '9000000604', 'Female', '1968-07-21', 2, 1, 1, 'Nashik',
   'Ram Kund Road', 'No', 2, 'active', NULL, 2, DATEADD(DAY, -20, CURRENT_TIMESTAMP));

INSERT INTO patient_product (fld_patient_id, fld_product_id, fld_ItemDetailId, fld_det_id, fld_frequency, fld_qty, fld_rate,
  fld_amount, fld_days, fld_from_date, fld_to_date) VALUES
  (1, 1, 101, 1, 'Monthly', '2', 14.50, 29.00, 30, DATEADD(DAY, -40, CURRENT_DATE), DATEADD(DAY, -10, CURRENT_DATE)),
  (2, 3, 104, 3, 'Weekly', '1', 8.00, 8.00, 7, DATEADD(DAY, -3, CURRENT_DATE), DATEADD(DAY, 4, CURRENT_DATE)),
  (3, 4, 105, 1, 'Monthly', '1', 9.00, 9.00, 30, DATEADD(DAY, -90, CURRENT_DATE), DATEADD(DAY, -60, CURRENT_DATE));

INSERT INTO patient_call (fld_patient_id, fld_payment_mode, fld_order_date, fld_invoice_no, fld_amount, fld_description,
  fld_created_by, fld_created_date) VALUES
  (1, 'Cash', DATEADD(DAY, -40, CURRENT_DATE), 'PI-101', 29.00, 'First refill', 1, DATEADD(DAY, -40, CURRENT_TIMESTAMP)),
  (2, 'UPI', DATEADD(DAY, -3, CURRENT_DATE), 'PI-102', 8.00, 'Registered at counter', 2, DATEADD(DAY, -3, CURRENT_TIMESTAMP));

INSERT INTO patient_followup (fld_patient_id, fld_admin_id, fld_followup_date, fld_due_date, fld_is_purchase_completed,
  fld_frequency, fld_ItemDetailId, fld_remark, fld_next_followup_date, fld_created_by) VALUES
  (1, 1, DATEADD(DAY, -10, CURRENT_DATE), DATEADD(DAY, -10, CURRENT_DATE), 'No', 'Monthly', '101', 'Asked to call back', CURRENT_DATE, 1);

-- The news items' images: plain placeholder images, one colour each.
INSERT INTO uploaded_file VALUES
  ('news1.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda3000000294944415478daedcdb10900000803b0fe8f1fbbf40a0721903dd9c9a9080402814020100804822f4101e4011c5be881ba9a0000000049454e44ae426082'),
  ('news2.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63e853594553c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b008aa8704cd47d6e120000000049454e44ae426082');
