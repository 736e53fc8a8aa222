-- Tables and rows of the common screens (stubs/server, part common): mails the server would send,
-- registrations waiting for approval, news, notifications and the country list of the quote form.

-- A mail the real server would send (password reminders, quote requests) is recorded here instead.
CREATE TABLE mail_log (
  fld_mail_id INT AUTO_INCREMENT PRIMARY KEY, fld_to VARCHAR(100), fld_subject VARCHAR(100),
  fld_body VARCHAR(2000), fld_sent_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- New customers who registered from the app; the distributor sends them a username and password.
CREATE TABLE customer_registration (
  fld_reg_id INT AUTO_INCREMENT PRIMARY KEY, fld_customer_code VARCHAR(20), fld_customer_name VARCHAR(100),
  fld_email VARCHAR(100), fld_mobile VARCHAR(20), fld_address VARCHAR(300), fld_vat_no VARCHAR(30),
  fld_drug_license_no1 VARCHAR(30), fld_license_valid_1 VARCHAR(20), fld_drug_license_no2 VARCHAR(30),
  fld_license_valid_2 VARCHAR(20), fld_reg_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE news (
  fld_news_id INT AUTO_INCREMENT PRIMARY KEY, fld_name VARCHAR(200), fld_date DATE, fld_image VARCHAR(100),
  fld_txt_data VARCHAR(2000), fld_status VARCHAR(1) DEFAULT '1', fld_time VARCHAR(20),
  fld_test_id INT GENERATED ALWAYS AS (fld_news_id));

-- Notifications sent to users: userType customer/company/admin/salesman/deliverboy, receiver 0 = all of the type.
CREATE TABLE notification (
  notificationId INT AUTO_INCREMENT PRIMARY KEY, userType VARCHAR(20), notificationReciverId VARCHAR(20),
  notificationReciverName VARCHAR(100), notificationDescription VARCHAR(1000), notificationType VARCHAR(50),
  notificationDate TIMESTAMP DEFAULT CURRENT_TIMESTAMP, notificationSenderId VARCHAR(20), fcmId VARCHAR(300),
  isSent BOOLEAN DEFAULT TRUE);

CREATE TABLE country (fld_country_id INT PRIMARY KEY, fld_name VARCHAR(100));

-- Where each product sits on the shelf of the godown.
CREATE TABLE shelf_location (fld_prod_id INT PRIMARY KEY, fld_location VARCHAR(20));

-- The news rows are admin.sql's (the same two items), which the admin screens edit.

INSERT INTO notification (userType, notificationReciverId, notificationType, notificationDescription, notificationDate) VALUES
  ('customer', 1001, 'Order', 'Your order SO-1001 has been dispatched.', DATEADD(DAY, -1, CURRENT_TIMESTAMP)),
  ('customer', 0, 'Scheme', 'Gift scheme on Amoxy 250 this month.', DATEADD(DAY, -2, CURRENT_TIMESTAMP)),
  ('company', 1, 'Report', 'Monthly sales statement is ready.', DATEADD(DAY, -1, CURRENT_TIMESTAMP)),
  ('salesman', 0, 'Meeting', 'Sales meeting on Monday at the head office.', DATEADD(DAY, -4, CURRENT_TIMESTAMP));

INSERT INTO app_setting VALUES ('quote_mail', 'sales@medstore.example'), ('store_version', '1.0');

INSERT INTO country VALUES (1, 'India'), (2, 'Nepal'), (3, 'Sri Lanka');

INSERT INTO shelf_location VALUES (1, 'A-01'), (2, 'B-04'), (3, 'C-02'), (4, 'A-07');
