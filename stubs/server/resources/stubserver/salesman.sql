-- Tables and rows of the salesman's and the delivery boy's screens (run after schema.sql and seed.sql).
-- Dates are relative to the day the server starts; a financial year runs from April to March.

-- A pinned location is kept on the customer; each pin also leaves a visit row.
ALTER TABLE customer ADD COLUMN IF NOT EXISTS fld_latitude VARCHAR(20);
ALTER TABLE customer ADD COLUMN IF NOT EXISTS fld_longitude VARCHAR(20);
-- A complaint raised by a salesman for a customer keeps the salesman's id.
ALTER TABLE complaint ADD COLUMN IF NOT EXISTS fld_sman_id INT;

CREATE TABLE sm_visit_remark (remark_id INT PRIMARY KEY, remark VARCHAR(100));
CREATE TABLE sm_pin_visit (
  fld_visit_id INT AUTO_INCREMENT PRIMARY KEY, fld_sman_id INT, fld_cust_id INT, fld_latitude VARCHAR(20),
  fld_longitude VARCHAR(20), remark_id INT, remark VARCHAR(100), description VARCHAR(500),
  fld_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- A salesman's sale invoices ('INV'), read by his targets, incentives, daily schedule and invoice history only
-- (the ledger of ordering.sql has no salesman; a customer's outstanding, notes and payments are the ledger's).
CREATE TABLE sm_invoice (
  fld_inv_id INT AUTO_INCREMENT PRIMARY KEY, fld_InvType VARCHAR(3), fld_Prefix VARCHAR(10), fld_InvNo VARCHAR(20),
  fld_Ref VARCHAR(20), fld_cust_id INT, fld_sman_id INT, fld_BrchId INT, fld_InvDate DATE, fld_DueDate DATE,
  fld_OrderNo VARCHAR(20), fld_OrderDate DATE, fld_InvAmt DECIMAL(12,2), fld_CNAmt DECIMAL(12,2) DEFAULT 0,
  fld_RecdAmt DECIMAL(12,2) DEFAULT 0);

CREATE TABLE sm_payment (
  fld_payment_id INT AUTO_INCREMENT PRIMARY KEY, fld_sman_id INT, fld_cust_id INT, fld_cust_code VARCHAR(20),
  fld_cust_name VARCHAR(100), fld_user_type VARCHAR(20), fld_mode VARCHAR(20), fld_amount DECIMAL(12,2),
  fld_adjusted DECIMAL(12,2), fld_on_account DECIMAL(12,2), fld_cheque_no VARCHAR(30), fld_cheque_date VARCHAR(20),
  fld_bank VARCHAR(100), fld_payment_date VARCHAR(20), fld_outstanding VARCHAR(20), fld_invoices VARCHAR(4000));

CREATE TABLE sm_push_sale (fld_product_push_sale_id INT PRIMARY KEY, fld_sman_id INT, fld_product_id INT, fld_remark VARCHAR(200));
CREATE TABLE sm_productwise_incentive (
  fld_product_wise_incentive_id INT PRIMARY KEY, fld_sman_id INT, fld_product_id INT, fld_qty INT,
  fld_per_qty_incentive_amt DECIMAL(10,2), fld_period VARCHAR(50));

CREATE TABLE sm_feedback (
  feed_id INT AUTO_INCREMENT PRIMARY KEY, fld_sman_id INT, fld_cust_id INT, fld_full_name VARCHAR(100),
  fld_city VARCHAR(50), fld_mobile VARCHAR(20), fld_email VARCHAR(100), fld_message VARCHAR(1000),
  fld_mobile_flag VARCHAR(20), fld_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- Financial years, incentive types ('slab' or 'other') and the monthly targets of a salesman
-- (fld_month 1 = April ... 12 = March); the incentive is earned in a month whose sale reaches the target.
CREATE TABLE sm_year (fld_year_id INT PRIMARY KEY, fld_year VARCHAR(9), fld_start DATE, fld_current_year VARCHAR(1));
CREATE TABLE sm_incentive_for (fld_other_inc_id INT PRIMARY KEY, fld_incentive_for VARCHAR(50), fld_kind VARCHAR(5));
CREATE TABLE sm_target (
  fld_sman_id INT, fld_year_id INT, fld_other_inc_id INT, fld_month INT, fld_target DECIMAL(12,2),
  fld_define_incentive DECIMAL(10,2), fld_paid DECIMAL(10,2) DEFAULT 0,
  PRIMARY KEY (fld_sman_id, fld_year_id, fld_other_inc_id, fld_month));

INSERT INTO sm_visit_remark VALUES (1, 'Order taken'), (2, 'Owner not available'), (3, 'New shop');

INSERT INTO sm_invoice (fld_InvType, fld_Prefix, fld_InvNo, fld_Ref, fld_cust_id, fld_sman_id, fld_BrchId, fld_InvDate,
  fld_DueDate, fld_OrderNo, fld_OrderDate, fld_InvAmt, fld_CNAmt, fld_RecdAmt) VALUES
  ('INV', 'NSK', 'INV-590', 'R-590', 1001, 1, 1, DATEADD(DAY, -45, CURRENT_DATE), DATEADD(DAY, -15, CURRENT_DATE), 'SO-0990', DATEADD(DAY, -46, CURRENT_DATE), 5000.00, 200.00, 1800.00),
  ('INV', 'NSK', 'INV-601', 'R-601', 1001, 1, 1, DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, 29, CURRENT_DATE), 'SO-1001', DATEADD(DAY, -1, CURRENT_DATE), 1450.00, 0, 0),
  ('INV', 'PNC', 'INV-602', 'R-602', 1003, 2, 2, DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, 29, CURRENT_DATE), 'SO-1002', DATEADD(DAY, -1, CURRENT_DATE), 820.50, 0, 0);


-- An invoiced order of Shree Medical Stores not yet handed to a delivery boy, billed short.
INSERT INTO orders (OrderNo, fld_cust_id, fld_branch_id, fld_order_date, fld_total, fld_status, fld_status_date) VALUES
  ('SO-1003', 1001, 1, DATEADD(DAY, -2, CURRENT_TIMESTAMP), 725.00, 'Invoice Printed', DATEADD(HOUR, -30, CURRENT_TIMESTAMP));

-- Its lines (order_line of ordering.sql), of products already ordered (the fast-moving list and Vitamin C's purchase
-- report stay as the other parts' tests have them): Paracetamol 650 billed 40 of 50, Paracip 500 in full.
INSERT INTO order_line (fld_order_id, fld_prod_id, fld_qty, fld_free, fld_rate, fld_mrp, fld_amount, fld_remark, fld_scheme, fld_billed_qty)
  SELECT o.fld_order_id, p.fld_prod_id, CASE p.fld_prod_id WHEN 4 THEN 50 ELSE 15 END, 0, p.fld_rate, p.fld_mrp,
  p.fld_rate * CASE p.fld_prod_id WHEN 4 THEN 50 ELSE 15 END, '', '', CASE p.fld_prod_id WHEN 4 THEN 40 ELSE 15 END
  FROM orders o, product p WHERE o.OrderNo = 'SO-1003' AND p.fld_prod_id IN (1, 4) ORDER BY p.fld_prod_id;

INSERT INTO sm_push_sale VALUES (1, 1, 3, 'Push with the 10+2 scheme'), (2, 1, 5, 'New stock arrived');
INSERT INTO sm_productwise_incentive VALUES (1, 1, 1, 120, 1.50, 'This month'), (2, 1, 2, 40, 4.00, 'This quarter');

INSERT INTO message (login_type, user_id, fld_message, fld_created_date, fld_read) VALUES
  ('4', 1, 'Visit Om Chemists for the pending payment.', DATEADD(DAY, -1, CURRENT_TIMESTAMP), 0);

INSERT INTO sm_feedback (fld_sman_id, fld_cust_id, fld_full_name, fld_city, fld_mobile, fld_email, fld_message, fld_mobile_flag, fld_date)
  VALUES (1, 1003, 'Life Care Pharmacy', 'Nashik', '9000000103', 'lifecare@customer.example', 'Wants weekly visits', 'android', DATEADD(DAY, -2, CURRENT_TIMESTAMP));

INSERT INTO complaint (fld_complaint_no, fld_user_type, fld_cust_id, fld_complaint_brnch, fld_added_through,
  fld_complaint_type_id, fld_complaint_type, fld_invoice_no, fld_invoice_date, fld_complaint_details,
  fld_complaint_date, fld_complaint_status, fld_sman_id) VALUES
  ('CMP-4', '1', 1001, 1, 'Salesman', 2, 'Damaged goods', 'INV-590', DATEADD(DAY, -45, CURRENT_TIMESTAMP),
   'Seal broken on two bottles', DATEADD(DAY, -6, CURRENT_TIMESTAMP), '0', 1),
  ('CMP-5', '1', 1001, 1, 'Salesman', 1, 'Short supply', '', NULL, 'Older complaint',
   DATEADD(DAY, -60, CURRENT_TIMESTAMP), '1', 1);

INSERT INTO sm_year SELECT 2 - X, CONCAT(Y - X, '-', Y - X + 1), DATEADD(YEAR, -X, CAST(CONCAT(Y, '-04-01') AS DATE)),
  CASE WHEN X = 0 THEN '1' ELSE '0' END
  FROM (SELECT YEAR(CURRENT_DATE) - CASE WHEN MONTH(CURRENT_DATE) < 4 THEN 1 ELSE 0 END AS Y) t, SYSTEM_RANGE(0, 1) r;

INSERT INTO sm_incentive_for VALUES (1, 'Monthly Sale', 'slab'), (2, 'Generic Products', 'other');

INSERT INTO sm_target SELECT 1, 2, i.fld_other_inc_id, m.X, CASE i.fld_other_inc_id WHEN 1 THEN 1400 ELSE 1000 END,
  CASE i.fld_other_inc_id WHEN 1 THEN 500 ELSE 100 END, 0 FROM sm_incentive_for i, SYSTEM_RANGE(1, 12) m;

-- Om Chemists' one open invoice, which a payment collected for him credits (the other ledger rows are ordering.sql's).
INSERT INTO ledger (fld_InvType, fld_Prefix, fld_InvNo, fld_Ref, fld_cust_id, fld_BrchId, fld_InvDate, fld_DueDate, fld_InvAmt) VALUES
  ('Sale', 'INV', 'INV-615', 'SO-0995', 1002, 1, DATEADD(DAY, -5, CURRENT_DATE), DATEADD(DAY, 25, CURRENT_DATE), 400.00);
