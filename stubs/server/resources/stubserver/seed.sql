-- Seed data of the server stand-in. Dates are relative to the day the server starts.

INSERT INTO app_setting VALUES ('helpline_number', '9000000001'), ('mahotsav_menu_status', '0');

INSERT INTO branch VALUES (1, 'Nashik Road', 'NSK'), (2, 'Panchavati', 'PNC');

INSERT INTO company VALUES (1, 'Alpha Pharma'), (2, 'Beta Healthcare'), (3, 'Cura Generics');

INSERT INTO drug_group VALUES (1, 'Paracetamol', 'Pain and fever'), (2, 'Amoxicillin', 'Antibiotic'),
  (3, 'Cetirizine', 'Anti-allergic');

INSERT INTO product (fld_prod_id, fld_prod_code, fld_prod_name, fld_comp_id, fld_dgroup_id, fld_unit_mesure,
  fld_schedule, fld_cat_name, fld_product_category, fld_product_type, fld_vat, fld_rate, fld_mrp, fld_npr,
  fld_net_rate, fld_net_margin, fld_cd, fld_PMfg, fld_box_pack, fld_case_pack, fld_scheme_given, fld_buy_qty,
  fld_freeqty, fld_valid_till, fld_gift_details, fld_added_date) VALUES
  (1, 'P001', 'Paracip 500 Tablet', 1, 1, 'STRIP', 'H', 'Analgesic', 'Branded', '', 12, 14.50, 20.00, 14.50, 14.50, 27.5, 0, 'Alpha Pharma', '10', '500', '', 0, 0, NULL, '', CURRENT_DATE),
  (2, 'P002', 'Amoxy 250 Capsule', 2, 2, 'STRIP', 'H', 'Antibiotic', 'Branded', 'Gift Scheme', 12, 52.00, 75.00, 52.00, 52.00, 30.6, 0, 'Beta Healthcare', '10', '300', '', 10, 0, DATEADD(DAY, 30, CURRENT_DATE), 'Steel water bottle on 10 strips', DATEADD(DAY, -3, CURRENT_DATE)),
  (3, 'P003', 'Cetiri 10 Tablet', 3, 3, 'STRIP', 'G', 'Anti-allergic', 'Generic', 'Special Scheme', 12, 8.00, 18.00, 8.00, 7.20, 60.0, 2, 'Cura Generics', '10', '1000', '10+2', 10, 2, DATEADD(DAY, 15, CURRENT_DATE), '', DATEADD(DAY, -10, CURRENT_DATE)),
  (4, 'P004', 'Paracetamol 650 Tablet', 3, 1, 'STRIP', 'G', 'Analgesic', 'Generic', '', 12, 9.00, 30.00, 9.00, 9.00, 70.0, 0, 'Cura Generics', '15', '600', '', 0, 0, NULL, '', DATEADD(DAY, -90, CURRENT_DATE)),
  (5, 'P005', 'Digital Thermometer', 1, NULL, 'PCS', '', 'Device', 'Medical Devices', 'Gift Scheme', 18, 95.00, 180.00, 95.00, 95.00, 47.2, 0, 'Alpha Pharma', '1', '100', '', 5, 0, DATEADD(DAY, 20, CURRENT_DATE), 'Pen stand on 5 pieces', DATEADD(DAY, -60, CURRENT_DATE)),
  (6, 'P006', 'Vitamin C Chewable', 2, NULL, 'STRIP', '', 'Supplement', 'OTC', 'Special Scheme', 12, 22.00, 35.00, 22.00, 20.00, 42.8, 0, 'Beta Healthcare', '15', '400', '5+1', 5, 1, DATEADD(DAY, 10, CURRENT_DATE), '', DATEADD(DAY, -120, CURRENT_DATE));

INSERT INTO stock VALUES
  (101, 1, 1, 250, DATEADD(MONTH, 18, CURRENT_DATE)), (102, 1, 2, 80, DATEADD(MONTH, 12, CURRENT_DATE)),
  (103, 2, 1, 40, DATEADD(MONTH, 2, CURRENT_DATE)), (104, 3, 1, 500, DATEADD(MONTH, 24, CURRENT_DATE)),
  (105, 4, 2, 300, DATEADD(MONTH, 3, CURRENT_DATE)), (106, 5, 1, 25, NULL), (107, 6, 2, 120, DATEADD(MONTH, 9, CURRENT_DATE));

INSERT INTO salesman VALUES (1, 'S01', 'Ravi Patil', '9000000011', 'ravi@medstore.example', 'Nashik', 1),
  (2, 'S02', 'Amit Jadhav', '9000000012', 'amit@medstore.example', 'Nashik', 2);

INSERT INTO customer VALUES
  (1001, 'C1001', 'Shree Medical Stores', '9000000101', '0253000101', 'shree@customer.example', 'Shop 4, Market Yard',
   'Datta Mandir Road', 'Near Bus Stand', 'Nashik', 'Nashik', 'Maharashtra', 1, 1, 'VAT1001', '27AAAAA1001A1Z1',
   'DL-20B-1001', DATEADD(DAY, 20, CURRENT_DATE), 'DL-21B-1001', DATEADD(YEAR, 2, CURRENT_DATE), '5000', ''),
  (1002, 'C1002', 'Om Chemists', '9000000102', '', 'om@customer.example', 'College Road', '', '', 'Nashik', 'Nashik',
   'Maharashtra', 1, 1, 'VAT1002', '27AAAAA1002A1Z2', 'DL-20B-1002', DATEADD(YEAR, 1, CURRENT_DATE), '', NULL, '5000', ''),
  (1003, 'C1003', 'Life Care Pharmacy', '9000000103', '0253000103', 'lifecare@customer.example', 'Panchavati Karanja',
   '', 'Near Ram Kund', 'Nashik', 'Nashik', 'Maharashtra', 2, 2, 'VAT1003', '27AAAAA1003A1Z3', 'DL-20B-1003',
   DATEADD(YEAR, 1, CURRENT_DATE), 'DL-21B-1003', DATEADD(YEAR, 1, CURRENT_DATE), '5000', '');

INSERT INTO company_user VALUES (1, 'Neha Kulkarni', 'neha@alpha.example', '9000000201', 'Nashik', 1, 1, '1', '1', '1,2');

INSERT INTO admin_user VALUES (1, 'Head Office Admin', '9000000301', 'admin@medstore.example', 'Nashik', 1);

INSERT INTO delivery_boy VALUES (1, 'Sunil More', '9000000401', 'Nashik', 1);

INSERT INTO asset_user VALUES (1, 'Asset Auditor', '9000000501', 'audit@medstore.example', 'Nashik', 1);

INSERT INTO app_login (login_type, user_id, username, password, status) VALUES
  ('1', 1001, 'C1001', 'cust@123', 'active'), ('1', 1002, 'C1002', 'cust@123', 'deactive'),
  ('1', 1003, 'C1003', 'cust@123', 'active'), ('2', 1, 'alpha', 'comp@123', 'active'),
  ('3', 1, 'admin', 'admin@123', 'active'), ('4', 1, 'ravi', 'sman@123', 'active'),
  ('4', 2, 'amit', 'sman@123', 'active'), ('5', 1, 'sunil', 'dboy@123', 'active'),
  ('6', 1, 'auditor', 'asset@123', 'active');

INSERT INTO message (login_type, user_id, fld_message, fld_created_date, fld_read) VALUES
  ('1', 1001, 'Your order SO-1001 has been dispatched.', DATEADD(DAY, -1, CURRENT_TIMESTAMP), 0),
  ('1', 1001, 'New gift scheme on Amoxy 250 this month.', DATEADD(DAY, -2, CURRENT_TIMESTAMP), 0),
  ('1', 1001, 'Welcome to online ordering.', DATEADD(DAY, -30, CURRENT_TIMESTAMP), 1),
  ('2', 1, 'Monthly sales statement is ready.', DATEADD(DAY, -1, CURRENT_TIMESTAMP), 0);

INSERT INTO complaint (fld_complaint_no, fld_user_type, fld_cust_id, fld_complaint_brnch, fld_added_through,
  fld_complaint_type_id, fld_complaint_type, fld_invoice_no, fld_invoice_date, fld_complaint_details,
  fld_complaint_date, fld_complaint_status, fld_complaint_msg, fld_resolved_date, fld_app_version) VALUES
  ('CMP-1', '1', 1001, 1, 'App', 1, 'Short supply', 'INV-501', DATEADD(DAY, -5, CURRENT_TIMESTAMP),
   'Two strips of Paracip 500 missing', DATEADD(DAY, -4, CURRENT_TIMESTAMP), '0', NULL, NULL, 'V. 1.0'),
  ('CMP-2', '1', 1001, 1, 'App', 2, 'Damaged goods', 'INV-480', DATEADD(DAY, -20, CURRENT_TIMESTAMP),
   'Broken bottle', DATEADD(DAY, -19, CURRENT_TIMESTAMP), '1', 'Replaced with next order', DATEADD(DAY, -17, CURRENT_TIMESTAMP), 'V. 1.0'),
  ('CMP-3', '2', 1, 1, 'App', 3, 'Wrong rate', '', NULL,
   'Scheme not applied on Paracip 500', DATEADD(DAY, -2, CURRENT_TIMESTAMP), '0', NULL, NULL, 'V. 1.0');

INSERT INTO gift VALUES (1, 'Steel Water Bottle', 'bottle.png', '1', 'oneday', '1', CURRENT_DATE),
  (2, 'Wall Clock', 'clock.png', '1', 'repeat', '1', NULL), (3, 'Umbrella', 'umbrella.png', '1', 'repeat', '0', NULL);

INSERT INTO survey VALUES (1, 'Chemist Survey 2024', '1');

INSERT INTO holiday VALUES (DATEADD(DAY, 2, CURRENT_DATE), 'Our branches will stay closed for the festival holiday.');

INSERT INTO orders (OrderNo, fld_cust_id, fld_branch_id, fld_order_date, fld_total, fld_status) VALUES
  ('SO-1001', 1001, 1, DATEADD(DAY, -1, CURRENT_TIMESTAMP), 1450.00, 'Dispatched'),
  ('SO-1002', 1003, 2, DATEADD(DAY, -1, CURRENT_TIMESTAMP), 820.50, 'Dispatched'),
  ('SO-0990', 1001, 1, DATEADD(DAY, -9, CURRENT_TIMESTAMP), 310.00, 'Delivered');

INSERT INTO dispatch (fld_order_id, InvNo, fld_dman_id, DUpdate, fld_status, fld_delivered_date) VALUES
  (1, 'INV-601', 1, DATEADD(HOUR, -5, CURRENT_TIMESTAMP), 'Dispatched', NULL),
  (2, 'INV-602', 1, DATEADD(HOUR, -4, CURRENT_TIMESTAMP), 'Dispatched', NULL),
  (3, 'INV-590', 1, DATEADD(DAY, -8, CURRENT_TIMESTAMP), 'Delivered', DATEADD(DAY, -8, CURRENT_TIMESTAMP));

-- The gifts' photos: plain placeholder images, one colour each.
INSERT INTO uploaded_file VALUES
  ('bottle.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da6390eb784a53c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b00e1472c5bfb7c59160000000049454e44ae426082'),
  ('clock.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63705ee04e53c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b0023a4a83dc745cf0b0000000049454e44ae426082'),
  ('umbrella.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63786a694a53c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b006e0f4c4ce2cd38820000000049454e44ae426082');
