-- Tables and rows of the company user's screens (stubs/server, part company). Run after schema.sql
-- and seed.sql. A company user sees the companies in company_user_company and the branches in
-- company_user.branches; the distributor buys from those companies (purchase invoices, notes,
-- payments, purchase orders) and sells their products to customers (orders and order_line).

CREATE TABLE company_user_company (fld_cuser_id INT, fld_comp_id INT REFERENCES company,
  PRIMARY KEY (fld_cuser_id, fld_comp_id));

-- The company as the distributor's supplier: its address and depot.
CREATE TABLE company_supplier (fld_comp_id INT PRIMARY KEY REFERENCES company, fld_supplier_add2 VARCHAR(100));

-- Who placed an order (company user id), how it is delivered, and a new customer's details.
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_cuser_id INT;
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_placed_by VARCHAR(20);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_message VARCHAR(500);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_attachment VARCHAR(100);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_delivery_option VARCHAR(20);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_other_delivery VARCHAR(100);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_new_party VARCHAR(100);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_new_party_landmark VARCHAR(100);
ALTER TABLE orders ADD COLUMN IF NOT EXISTS fld_new_party_details VARCHAR(500);

-- Lines of an order: table order_line of ordering.sql.

-- Purchase invoices of the distributor from a company, for the outstanding report.
CREATE TABLE purchase_invoice (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_comp_id INT REFERENCES company, fld_branch_id INT REFERENCES branch,
  Prefix VARCHAR(10), ENo VARCHAR(20), EDate TIMESTAMP, InvNo VARCHAR(20), InvDate TIMESTAMP, IDueDate TIMESTAMP,
  InvAmt DECIMAL(12,2), PaidAmt DECIMAL(12,2));

-- Credit and debit notes with a company; Balance is what is still open.
CREATE TABLE credit_debit_note (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_comp_id INT REFERENCES company, fld_branch_id INT REFERENCES branch,
  InvType VARCHAR(20), Prefix VARCHAR(10), ENo VARCHAR(20), EDate TIMESTAMP, InvAmt DECIMAL(12,2),
  Balance DECIMAL(12,2), LRNo VARCHAR(20), LRDate TIMESTAMP, Narr VARCHAR(200));

-- Payments made to a company.
CREATE TABLE supplier_payment (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_comp_id INT REFERENCES company, MyType VARCHAR(20), VNo VARCHAR(20),
  ChqAmt DECIMAL(12,2), ChqDate TIMESTAMP, Bank VARCHAR(100));

-- Purchase orders of the distributor to a company; fld_status 'pending' until received.
CREATE TABLE purchase_order (
  order_no VARCHAR(20) PRIMARY KEY, fld_comp_id INT REFERENCES company, fld_branch_id INT REFERENCES branch,
  order_date TIMESTAMP, fld_status VARCHAR(10) DEFAULT 'pending');
CREATE TABLE purchase_order_line (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, order_no VARCHAR(20) REFERENCES purchase_order,
  fld_prod_id INT REFERENCES product, Qty INT, Rate DECIMAL(10,2), LSch VARCHAR(20) DEFAULT '');

-- Batches received into a branch, for the non-moving and near-expiry reports.
CREATE TABLE stock_batch (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_prod_id INT REFERENCES product, fld_branch_id INT REFERENCES branch,
  BatchNo VARCHAR(20), ExpDate DATE, Inward INT, Outward INT, Sale INT, NPR DECIMAL(10,2), MRP DECIMAL(10,2),
  InvNo VARCHAR(20), InvDate TIMESTAMP, UsrId VARCHAR(20), UsrDate TIMESTAMP);

-- Feedback of company users.
CREATE TABLE company_feedback (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_cuser_id INT, fld_full_name VARCHAR(100), fld_mobile VARCHAR(20),
  fld_email VARCHAR(100), fld_message VARCHAR(1000), fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- Every report PDF the server would have made and mailed (or handed out), with what was asked.
CREATE TABLE report_mail (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_cuser_id INT, fld_report VARCHAR(60), fld_email VARCHAR(100),
  fld_params VARCHAR(1000), fld_file VARCHAR(100), fld_created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

INSERT INTO company_user_company VALUES (1, 1), (1, 2);

INSERT INTO company_supplier VALUES (1, 'Ambad MIDC'), (2, 'Satpur MIDC'), (3, 'Sinnar');

UPDATE orders SET fld_cuser_id = 1, fld_placed_by = 'company' WHERE OrderNo = 'SO-1001';

INSERT INTO purchase_invoice (fld_comp_id, fld_branch_id, Prefix, ENo, EDate, InvNo, InvDate, IDueDate, InvAmt, PaidAmt) VALUES
  (1, 1, 'PI', '501', DATEADD(DAY, -40, CURRENT_TIMESTAMP), 'AP-7781', DATEADD(DAY, -42, CURRENT_TIMESTAMP), DATEADD(DAY, -12, CURRENT_TIMESTAMP), 12500.00, 5000.00),
  (1, 2, 'PI', '502', DATEADD(DAY, -10, CURRENT_TIMESTAMP), 'AP-7802', DATEADD(DAY, -11, CURRENT_TIMESTAMP), DATEADD(DAY, 19, CURRENT_TIMESTAMP), 8000.00, 0.00),
  (2, 1, 'PI', '503', DATEADD(DAY, -20, CURRENT_TIMESTAMP), 'BH-0310', DATEADD(DAY, -21, CURRENT_TIMESTAMP), NULL, 4300.00, 300.00),
  (2, 1, 'PI', '490', DATEADD(DAY, -90, CURRENT_TIMESTAMP), 'BH-0250', DATEADD(DAY, -91, CURRENT_TIMESTAMP), DATEADD(DAY, -60, CURRENT_TIMESTAMP), 2000.00, 2000.00),
  (3, 1, 'PI', '504', DATEADD(DAY, -5, CURRENT_TIMESTAMP), 'CG-1101', DATEADD(DAY, -6, CURRENT_TIMESTAMP), DATEADD(DAY, 24, CURRENT_TIMESTAMP), 9999.00, 0.00);

INSERT INTO credit_debit_note (fld_comp_id, fld_branch_id, InvType, Prefix, ENo, EDate, InvAmt, Balance, LRNo, LRDate, Narr) VALUES
  (1, 1, 'Credit Note', 'CN', '71', DATEADD(DAY, -15, CURRENT_TIMESTAMP), 1200.00, 1200.00, 'LR-5521', DATEADD(DAY, -18, CURRENT_TIMESTAMP), 'Expiry return'),
  (1, 2, 'Debit Note', 'DN', '72', DATEADD(DAY, -8, CURRENT_TIMESTAMP), 450.00, 450.00, '', NULL, 'Rate difference'),
  (2, 1, 'Credit Note', 'CN', '73', DATEADD(DAY, -3, CURRENT_TIMESTAMP), 800.00, 300.00, 'LR-5600', DATEADD(DAY, -4, CURRENT_TIMESTAMP), 'Breakage'),
  (2, 1, 'Credit Note', 'CN', '60', DATEADD(DAY, -50, CURRENT_TIMESTAMP), 500.00, 0.00, '', NULL, 'Settled');

INSERT INTO supplier_payment (fld_comp_id, MyType, VNo, ChqAmt, ChqDate, Bank) VALUES
  (1, 'Cheque', 'PV-301', 5000.00, DATEADD(DAY, -6, CURRENT_TIMESTAMP), 'State Bank of India'),
  (2, 'NEFT', 'PV-305', 300.00, DATEADD(DAY, -25, CURRENT_TIMESTAMP), 'HDFC Bank'),
  (2, 'Cheque', 'PV-250', 2000.00, DATEADD(DAY, -61, CURRENT_TIMESTAMP), 'HDFC Bank');

INSERT INTO purchase_order (order_no, fld_comp_id, fld_branch_id, order_date, fld_status) VALUES
  ('PO-801', 1, 1, DATEADD(DAY, -2, CURRENT_TIMESTAMP), 'pending'),
  ('PO-802', 2, 2, DATEADD(DAY, -1, CURRENT_TIMESTAMP), 'pending'),
  ('PO-790', 1, 1, DATEADD(DAY, -30, CURRENT_TIMESTAMP), 'received'),
  ('PO-791', 2, 1, DATEADD(DAY, -40, CURRENT_TIMESTAMP), 'received');
INSERT INTO purchase_order_line (order_no, fld_prod_id, Qty, Rate, LSch) VALUES
  ('PO-801', 1, 500, 12.00, ''), ('PO-801', 5, 20, 80.00, '5+1'), ('PO-802', 2, 100, 45.00, '10+1'),
  ('PO-790', 1, 300, 12.00, ''), ('PO-791', 1, 50, 12.00, '');

INSERT INTO stock_batch (fld_prod_id, fld_branch_id, BatchNo, ExpDate, Inward, Outward, Sale, NPR, MRP, InvNo, InvDate, UsrId, UsrDate) VALUES
  (1, 1, 'PC2401', DATEADD(MONTH, 18, CURRENT_DATE), 300, 0, 50, 14.50, 20.00, 'AP-7781', DATEADD(DAY, -42, CURRENT_TIMESTAMP), 'store1', DATEADD(DAY, -40, CURRENT_TIMESTAMP)),
  (5, 1, 'DT0907', DATEADD(MONTH, 2, CURRENT_DATE), 30, 0, 5, 95.00, 180.00, '', NULL, 'store1', DATEADD(DAY, -200, CURRENT_TIMESTAMP)),
  (2, 1, 'AX1123', DATEADD(MONTH, 2, CURRENT_DATE), 60, 10, 10, 52.00, 75.00, 'BH-0250', DATEADD(DAY, -400, CURRENT_TIMESTAMP), 'store1', DATEADD(DAY, -400, CURRENT_TIMESTAMP)),
  (6, 2, 'VC0311', DATEADD(MONTH, 9, CURRENT_DATE), 150, 0, 30, 22.00, 35.00, 'BH-0310', DATEADD(DAY, -21, CURRENT_TIMESTAMP), 'store2', DATEADD(DAY, -20, CURRENT_TIMESTAMP));

INSERT INTO company_feedback (fld_cuser_id, fld_full_name, fld_mobile, fld_email, fld_message, fld_created_date) VALUES
  (1, 'Neha Kulkarni', '9000000201', 'neha@alpha.example', 'Please share the scheme list for next month.', DATEADD(DAY, -7, CURRENT_TIMESTAMP));

