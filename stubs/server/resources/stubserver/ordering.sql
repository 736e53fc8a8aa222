-- Tables and rows of the ordering part (orders, their lines, the customer's ledger, special
-- schemes, mailed PDFs). Runs after schema.sql and seed.sql and reuses their orders, dispatch,
-- customer, product and stock rows.

-- What the cart sends with an order, and when its status last changed.
ALTER TABLE orders ADD COLUMN fld_delivery_option VARCHAR(20) DEFAULT '';
ALTER TABLE orders ADD COLUMN fld_other_delivery VARCHAR(200) DEFAULT '';
ALTER TABLE orders ADD COLUMN fld_order_placed_by VARCHAR(20) DEFAULT 'customer';
ALTER TABLE orders ADD COLUMN fld_placed_by_type VARCHAR(2);
ALTER TABLE orders ADD COLUMN fld_placed_by_id INT;
ALTER TABLE orders ADD COLUMN fld_status_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP;

-- The lines of an order; fld_billed_qty stays NULL until the order is invoiced (less is a short supply).
CREATE TABLE order_line (
  fld_line_id INT AUTO_INCREMENT PRIMARY KEY, fld_order_id INT REFERENCES orders, fld_prod_id INT REFERENCES product,
  fld_qty INT, fld_free INT DEFAULT 0, fld_rate DECIMAL(10,2), fld_mrp DECIMAL(10,2), fld_amount DECIMAL(12,2),
  fld_remark VARCHAR(300) DEFAULT '', fld_scheme VARCHAR(50) DEFAULT '', fld_billed_qty INT);

-- The customer's ledger: sales invoices ('Sale'), credit notes ('Credit Note') and debit notes ('Debit Note').
-- Balance = amount - received - credit-note amount; a note with no balance left is adjusted.
CREATE TABLE ledger (
  fld_ledger_id INT AUTO_INCREMENT PRIMARY KEY, fld_InvType VARCHAR(20), fld_Prefix VARCHAR(10), fld_InvNo VARCHAR(20),
  fld_Ref VARCHAR(50) DEFAULT '', fld_cust_id INT REFERENCES customer, fld_BrchId INT REFERENCES branch,
  fld_order_id INT REFERENCES orders, fld_InvDate DATE, fld_DueDate DATE, fld_InvAmt DECIMAL(12,2),
  fld_RecdAmt DECIMAL(12,2) DEFAULT 0, fld_CNAmt DECIMAL(12,2) DEFAULT 0);

-- Quantity schemes of a product that ActAddProduct shows in its special-scheme dialog.
CREATE TABLE qty_scheme (
  fld_scheme_id INT AUTO_INCREMENT PRIMARY KEY, fld_product_id INT REFERENCES product, fld_prod_qty INT,
  fld_free_qty INT, fld_scheme VARCHAR(50));

-- PDFs the server would mail (recorded, not sent).
CREATE TABLE mail_out (
  fld_mail_id INT AUTO_INCREMENT PRIMARY KEY, fld_to VARCHAR(100), fld_subject VARCHAR(200), fld_cust_id INT,
  fld_sent TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

UPDATE orders SET fld_delivery_option = 'door_del', fld_status_date = DATEADD(HOUR, -5, CURRENT_TIMESTAMP) WHERE fld_order_id = 1;
UPDATE orders SET fld_delivery_option = 'pick_office', fld_status_date = DATEADD(HOUR, -4, CURRENT_TIMESTAMP) WHERE fld_order_id = 2;
UPDATE orders SET fld_delivery_option = 'transport', fld_status_date = DATEADD(DAY, -8, CURRENT_TIMESTAMP) WHERE fld_order_id = 3;

INSERT INTO order_line (fld_order_id, fld_prod_id, fld_qty, fld_free, fld_rate, fld_mrp, fld_amount, fld_remark, fld_scheme, fld_billed_qty) VALUES
  (1, 1, 100, 0, 14.50, 20.00, 1450.00, '', '', 90),
  (2, 1, 5, 0, 14.50, 20.00, 72.50, '', '', 5), (2, 6, 34, 6, 22.00, 35.00, 748.00, '', '5+1', 34),
  (3, 4, 10, 0, 9.00, 30.00, 90.00, '', '', 10), (3, 6, 10, 2, 22.00, 35.00, 220.00, 'Urgent', '5+1', 10);

INSERT INTO ledger (fld_InvType, fld_Prefix, fld_InvNo, fld_Ref, fld_cust_id, fld_BrchId, fld_order_id, fld_InvDate, fld_DueDate, fld_InvAmt, fld_RecdAmt, fld_CNAmt) VALUES
  ('Sale', 'INV', 'INV-601', 'SO-1001', 1001, 1, 1, DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, 29, CURRENT_DATE), 1305.00, 0, 0),
  ('Sale', 'INV', 'INV-590', 'SO-0990', 1001, 1, 3, DATEADD(DAY, -40, CURRENT_DATE), DATEADD(DAY, -10, CURRENT_DATE), 310.00, 100.00, 0),
  ('Sale', 'INV', 'INV-602', 'SO-1002', 1003, 2, 2, DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, 29, CURRENT_DATE), 820.50, 0, 0),
  ('Credit Note', 'CN', '15', 'Expiry return', 1001, 1, NULL, DATEADD(DAY, -20, CURRENT_DATE), NULL, 120.50, 0, 0),
  ('Credit Note', 'CN', '11', 'Rate difference', 1001, 1, NULL, DATEADD(DAY, -60, CURRENT_DATE), NULL, 45.00, 45.00, 0),
  ('Debit Note', 'DN', '7', 'Cheque return charges', 1001, 1, NULL, DATEADD(DAY, -15, CURRENT_DATE), NULL, 250.00, 0, 0),
  ('Debit Note', 'DN', '4', 'Freight', 1001, 1, NULL, DATEADD(DAY, -70, CURRENT_DATE), NULL, 80.00, 80.00, 0),
  ('Debit Note', 'DN', '9', 'Freight', 1003, 2, NULL, DATEADD(DAY, -12, CURRENT_DATE), NULL, 10.10, 0, 0),
  ('Debit Note', 'DN', '12', 'Cheque return charges', 1003, 2, NULL, DATEADD(DAY, -6, CURRENT_DATE), NULL, 20.20, 0, 0);

INSERT INTO qty_scheme (fld_product_id, fld_prod_qty, fld_free_qty, fld_scheme) VALUES
  (6, 5, 1, '5+1'), (6, 20, 5, '20+5'), (3, 10, 2, '10+2');

-- Report PDFs made for download (recorded; the file answers with the report's rows).
CREATE TABLE report_pdf (
  fld_pdf_id INT AUTO_INCREMENT PRIMARY KEY, fld_report VARCHAR(30), fld_cust_id VARCHAR(20), fld_rows INT,
  fld_made TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
