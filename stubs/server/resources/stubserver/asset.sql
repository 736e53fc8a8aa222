-- Asset module of the server stand-in: the distributor's own firms and branches, the assets they
-- bought (inward entries, one row per item line, and one asset row per QR label), who may audit
-- where, and the audits uploaded from the app. Branches are the shared branch table.

CREATE TABLE am_company (fld_comp_id INT PRIMARY KEY, fld_comp_name VARCHAR(100));

-- The firms and branches an asset user (login type 6) may see; admins (3) see every one.
CREATE TABLE am_user_access (login_type VARCHAR(2), user_id INT, fld_comp_id INT REFERENCES am_company,
  fld_branch_id INT REFERENCES branch, PRIMARY KEY (login_type, user_id, fld_comp_id, fld_branch_id));

CREATE TABLE am_category (fld_asset_cate_id INT PRIMARY KEY, fld_assets_cate_name VARCHAR(50));

CREATE TABLE am_item (fld_item_master_id INT PRIMARY KEY, fld_item_name VARCHAR(100),
  fld_asset_cate_id INT REFERENCES am_category);

CREATE TABLE am_employee (fld_asset_employee_id INT PRIMARY KEY, fld_employee_name VARCHAR(100));

-- One line of an inward (purchase) entry: fld_quantity pieces of one item for a firm's branch.
CREATE TABLE am_inward (fld_inward_details_id INT PRIMARY KEY, fld_inward_master_id INT,
  fld_comp_id INT REFERENCES am_company, fld_branch_id INT REFERENCES branch,
  fld_item_master_id INT REFERENCES am_item, fld_quantity INT);

-- One piece with its QR label; fld_status is its state ('In Use', 'In Store', 'Scrapped').
CREATE TABLE am_asset (fld_inward_item_id INT PRIMARY KEY, fld_inward_details_id INT REFERENCES am_inward,
  fld_asset_qr_no VARCHAR(30) UNIQUE, fld_model_no VARCHAR(50), fld_make VARCHAR(50), fld_sr_no VARCHAR(50),
  fld_status VARCHAR(20), fld_asset_employee_id INT REFERENCES am_employee,
  fld_asset_photo VARCHAR(100), fld_asset_photo2 VARCHAR(100), fld_asset_photo3 VARCHAR(100),
  fld_asset_photo4 VARCHAR(100));

-- Audit results uploaded by the app: one row per asset and upload; fld_verified 1 when scanned.
CREATE TABLE am_audit (fld_audit_id INT AUTO_INCREMENT PRIMARY KEY, fld_asset_qr_no VARCHAR(30),
  fld_audit_date DATE, fld_verified INT, fld_audited_at BIGINT, login_type VARCHAR(2), login_id VARCHAR(20),
  fld_created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

INSERT INTO am_company VALUES (1, 'Peltano Distributors'), (2, 'Peltano Retail');

INSERT INTO am_user_access VALUES ('6', 1, 1, 1), ('6', 1, 1, 2), ('6', 1, 2, 1);

INSERT INTO am_category VALUES (1, 'Equipments'), (2, 'Furniture'), (3, 'IT Hardware');

INSERT INTO am_item VALUES (1, 'Refrigerator', 1), (2, 'Office Chair', 2), (3, 'Laptop', 3), (4, 'Billing Printer', 3);

INSERT INTO am_employee VALUES (1, 'Kiran Shinde'), (2, 'Pooja Wagh');

INSERT INTO am_inward VALUES (11, 1, 1, 1, 1, 2), (12, 1, 1, 1, 3, 2), (13, 2, 1, 2, 2, 1), (14, 3, 2, 1, 4, 1);

INSERT INTO am_asset VALUES
  (101, 11, 'AST-0001', 'FR-240', 'Coolwell', 'CW24001', 'In Use', NULL, 'AST-0001-1.png', 'AST-0001-2.png', '', ''),
  (102, 11, 'AST-0002', 'FR-240', 'Coolwell', 'CW24002', 'In Use', NULL, 'AST-0002-1.png', '', '', ''),
  (103, 12, 'AST-0003', 'LX-14', 'Lumo', 'LM14003', 'In Use', 1, 'AST-0003-1.png', 'AST-0003-2.png', 'AST-0003-3.png', 'AST-0003-4.png'),
  (104, 12, 'AST-0004', 'LX-14', 'Lumo', 'LM14004', 'In Store', NULL, '', '', '', ''),
  (105, 13, 'AST-0005', 'OC-2', 'Sitwell', 'SW0005', 'In Use', 2, '', '', '', ''),
  (106, 14, 'AST-0006', 'BP-80', 'Printo', 'PT80006', 'In Use', NULL, 'AST-0006-1.png', '', '', '');

-- The assets' photos: plain placeholder images, one colour each.
INSERT INTO uploaded_file VALUES
  ('AST-0001-1.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda3000000284944415478daedcd310d00000803b0f94601aea78283a449ff263bb7040281402010080402c197a09180103d72edadfc0000000049454e44ae426082'),
  ('AST-0001-2.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da6360587390b668d482510b462d18b560d482510b462d18b560d482510b462d182a1600004eaeb44c217f9af50000000049454e44ae426082'),
  ('AST-0002-1.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63a8d9ec4453c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b004099c44c06012e170000000049454e44ae426082'),
  ('AST-0003-1.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63f812284753c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b001cda8c4c22e87e600000000049454e44ae426082'),
  ('AST-0003-2.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63b8219d4053c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b008e004c4c4b86f14a0000000049454e44ae426082'),
  ('AST-0003-3.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da638833dd4853c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b008c7f104caa053ebd0000000049454e44ae426082'),
  ('AST-0003-4.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63b0f45c4d53c4306ac1a805a3168c5a306ac1a805a3168c5a306ac1a805a3160c150b002fcdb43d1978fc5d0000000049454e44ae426082'),
  ('AST-0006-1.png', X'89504e470d0a1a0a0000000d4948445200000020000000200802000000fc18eda30000002a4944415478da63c8f571a4296218b560d482510b462d18b560d482510b462d18b560d482510b868a05009f70e82e033f7ecf0000000049454e44ae426082');
