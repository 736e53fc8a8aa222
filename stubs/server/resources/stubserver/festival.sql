-- Festival (Generic Mahotsav) data of the server stand-in: members, invitations, visits, festival
-- orders and the report files asked for. Dates are relative to the day the server starts.

-- A customer registered as a festival member, with up to four mobile numbers.
CREATE TABLE fest_member (
  fld_member_id INT AUTO_INCREMENT PRIMARY KEY, fld_LedId_Party INT REFERENCES customer,
  fld_registration_no VARCHAR(20), fld_mobile_no_1 VARCHAR(20), fld_mobile_no_2 VARCHAR(20),
  fld_mobile_no_3 VARCHAR(20), fld_mobile_no_4 VARCHAR(20), fld_reg_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- An invitation the server would send to a member's mobiles (recorded, not sent).
CREATE TABLE fest_invitation (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_member_id INT REFERENCES fest_member, fld_mobiles VARCHAR(100),
  fld_message VARCHAR(300), fld_sent_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- A member's visit to the festival, recorded by a salesman or admin scanning the party's QR code.
CREATE TABLE fest_visit (
  fld_visit_id INT AUTO_INCREMENT PRIMARY KEY, fld_cust_id INT REFERENCES customer, fld_sman_id INT,
  fld_visit_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- A festival order placed by a company user for a customer, and its lines.
CREATE TABLE fest_order (
  fld_order_id INT AUTO_INCREMENT PRIMARY KEY, fld_order_no VARCHAR(20), fld_cuser_id INT REFERENCES company_user,
  fld_cust_id INT REFERENCES customer, fld_branch_id INT, fld_other_transport VARCHAR(200),
  fld_order_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

CREATE TABLE fest_order_detail (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_order_id INT REFERENCES fest_order, fld_prod_id INT REFERENCES product,
  fld_qty INT, fld_free INT, fld_rate DECIMAL(10,2), fld_amount DECIMAL(12,2), fld_remark VARCHAR(200));

-- A report PDF the server made: its folder and the file name the app downloads (the file is in uploaded_file).
CREATE TABLE fest_report_file (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_folder VARCHAR(50), fld_file_name VARCHAR(100),
  fld_created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- Generic products of Alpha Pharma (company user alpha) for the festival catalogue (ids 9xx, apart from the
-- shared seed): one in stock at branch 1, one at branch 2 only, one nowhere.
INSERT INTO product (fld_prod_id, fld_prod_code, fld_prod_name, fld_comp_id, fld_dgroup_id, fld_unit_mesure,
  fld_schedule, fld_cat_name, fld_product_category, fld_product_type, fld_vat, fld_rate, fld_mrp, fld_npr,
  fld_net_rate, fld_net_margin, fld_cd, fld_PMfg, fld_box_pack, fld_case_pack, fld_scheme_given, fld_buy_qty,
  fld_freeqty, fld_valid_till, fld_gift_details, fld_added_date) VALUES
  (901, 'G001', 'Azee Gen 500 Tablet', 1, 2, 'STRIP', 'H', 'Antibiotic', 'Generic', '', 12, 40.00, 110.00, 40.00, 40.00, 63.6, 0, 'Alpha Pharma', '10', '300', '', 0, 0, NULL, '', DATEADD(DAY, -200, CURRENT_DATE)),
  (902, 'G002', 'Zyrox Gen 10 Tablet', 1, 3, 'STRIP', 'G', 'Anti-allergic', 'Generic', '', 12, 6.00, 25.00, 6.00, 6.00, 76.0, 0, 'Alpha Pharma', '10', '1000', '', 0, 0, NULL, '', DATEADD(DAY, -200, CURRENT_DATE)),
  (903, 'G003', 'Metfo Gen 500 Tablet', 1, NULL, 'STRIP', 'H', 'Antidiabetic', 'Generic', '', 12, 12.00, 40.00, 12.00, 12.00, 70.0, 0, 'Alpha Pharma', '10', '600', '', 0, 0, NULL, '', DATEADD(DAY, -200, CURRENT_DATE));

INSERT INTO stock VALUES (901, 901, 1, 200, DATEADD(MONTH, 12, CURRENT_DATE)), (902, 902, 2, 150, DATEADD(MONTH, 12, CURRENT_DATE));

INSERT INTO fest_member (fld_LedId_Party, fld_registration_no, fld_mobile_no_1, fld_mobile_no_2, fld_mobile_no_3,
  fld_mobile_no_4, fld_reg_date) VALUES
  (1003, 'GM-0001', '9000000103', '0253000103', '', '', DATEADD(DAY, -3, CURRENT_TIMESTAMP));

INSERT INTO fest_visit (fld_cust_id, fld_sman_id, fld_visit_time) VALUES (1003, 2, DATEADD(DAY, -1, CURRENT_TIMESTAMP));

INSERT INTO fest_order (fld_order_no, fld_cuser_id, fld_cust_id, fld_branch_id, fld_other_transport, fld_order_date) VALUES
  ('FO-0001', 1, 1003, 2, '', DATEADD(DAY, -2, CURRENT_TIMESTAMP));

INSERT INTO fest_order_detail (fld_order_id, fld_prod_id, fld_qty, fld_free, fld_rate, fld_amount, fld_remark) VALUES
  (1, 902, 20, 0, 6.00, 120.00, '');
