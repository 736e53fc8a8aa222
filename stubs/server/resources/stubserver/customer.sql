-- Tables and rows of the customer's dashboard screens (stubs/server, Customer.java): ledger,
-- invoices and their items, schemes, gift winners, complaint types, feedback and surveys.
-- Dates are relative to the day the server starts.

-- The customer's account: one row per voucher; the balance is the running sum of debit less credit.
CREATE TABLE account_ledger (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_cust_id INT REFERENCES customer, UsrDate DATE,
  MyType VARCHAR(20), Particular VARCHAR(200), Debit DECIMAL(12,2) DEFAULT 0, Credit DECIMAL(12,2) DEFAULT 0);

CREATE TABLE invoice (
  fld_inv_id INT PRIMARY KEY, fld_cust_id INT REFERENCES customer, fld_order_id INT, fld_branch_id INT,
  fld_Prefix VARCHAR(10), fld_InvNo VARCHAR(20), fld_InvDate DATE, fld_DueDate DATE, invAmt DECIMAL(12,2));

-- What an invoice sold: the stock lot (and so its expiry date) and the quantity.
CREATE TABLE invoice_item (
  fld_inv_item_id INT PRIMARY KEY, fld_inv_id INT REFERENCES invoice, fld_ItemDetailId INT REFERENCES stock,
  purchase_qty INT, fld_rate DECIMAL(10,2));

CREATE TABLE bulk_scheme (
  fld_blk_id INT PRIMARY KEY, fld_prod_id INT REFERENCES product, fld_prod_qty INT, fld_free_qty INT, fld_rate DECIMAL(10,2));

-- A gift drawn for a customer's order; fld_is_received 1 once the customer marks it received.
CREATE TABLE gift_winner (
  fld_id INT AUTO_INCREMENT PRIMARY KEY, fld_win_gift_id INT REFERENCES gift, fld_winner_cust_id INT REFERENCES customer,
  fld_winner_order_id INT, fld_from_to_order_id VARCHAR(50), fld_date DATE, fld_draw_apply_date DATE,
  fld_is_received INT DEFAULT 0, fld_received_date TIMESTAMP);

CREATE TABLE complaint_type (fld_complaint_type_id INT PRIMARY KEY, fld_complaint_type VARCHAR(50));

CREATE TABLE feedback (
  fld_feed_id INT AUTO_INCREMENT PRIMARY KEY, fld_user_id INT, fld_full_name VARCHAR(100), fld_city VARCHAR(50),
  fld_mobile VARCHAR(20), fld_email VARCHAR(100), fld_message VARCHAR(1000), fld_mobile_flag VARCHAR(20),
  fld_created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP, fld_user_type VARCHAR(2) DEFAULT '1',
  fld_cust_id INT GENERATED ALWAYS AS (fld_user_id));

-- Questions of a survey: 'MCQ' (options and their ids, comma separated; fld_ans_req 'Single' or
-- 'Multiple') or 'Rating'; fld_is_suggestion 'Yes' adds a free text.
CREATE TABLE survey_question (
  fld_question_id INT PRIMARY KEY, fld_survey_id INT REFERENCES survey, fld_survey_question VARCHAR(300),
  fld_que_type VARCHAR(10), fld_ans_req VARCHAR(10), fld_is_suggestion VARCHAR(3),
  fld_ans_option_det_id VARCHAR(100), fld_ans_option VARCHAR(300));

-- One customer's answers to one survey; a new submission replaces the answers given before.
CREATE TABLE survey_answer (
  fld_survey_id INT, fld_cust_id INT, fld_question_id INT, givenAns VARCHAR(100), fld_rating VARCHAR(5),
  fld_suggestion VARCHAR(500), fld_submitted_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (fld_survey_id, fld_cust_id, fld_question_id));

INSERT INTO account_ledger (fld_cust_id, UsrDate, MyType, Particular, Debit, Credit) VALUES
  (1001, DATEADD(DAY, -40, CURRENT_DATE), 'Opening', 'Opening balance', 2500.00, 0),
  (1001, DATEADD(DAY, -20, CURRENT_DATE), 'Sales', 'Invoice INV/480', 640.00, 0),
  (1001, DATEADD(DAY, -15, CURRENT_DATE), 'Receipt', 'Cheque 104512', 0, 2000.00),
  (1001, DATEADD(DAY, -8, CURRENT_DATE), 'Sales', 'Invoice INV/590', 310.00, 0),
  (1001, DATEADD(DAY, -5, CURRENT_DATE), 'Sales', 'Invoice INV/501', 520.00, 0),
  (1001, DATEADD(DAY, -1, CURRENT_DATE), 'Sales', 'Invoice INV/601', 1450.00, 0),
  (1003, DATEADD(DAY, -1, CURRENT_DATE), 'Sales', 'Invoice INV/602', 820.50, 0);

INSERT INTO invoice VALUES
  (480, 1001, NULL, 1, 'INV', '480', DATEADD(DAY, -20, CURRENT_DATE), DATEADD(DAY, 10, CURRENT_DATE), 640.00),
  (501, 1001, NULL, 1, 'INV', '501', DATEADD(DAY, -5, CURRENT_DATE), DATEADD(DAY, 25, CURRENT_DATE), 520.00),
  (590, 1001, 3, 1, 'INV', '590', DATEADD(DAY, -8, CURRENT_DATE), DATEADD(DAY, 22, CURRENT_DATE), 310.00),
  (601, 1001, 1, 1, 'INV', '601', DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, 29, CURRENT_DATE), 1450.00),
  (602, 1003, 2, 2, 'INV', '602', DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, 29, CURRENT_DATE), 820.50);

INSERT INTO invoice_item VALUES
  (1, 480, 103, 10, 52.00), (2, 501, 105, 20, 9.00), (3, 590, 101, 10, 14.50), (4, 601, 103, 15, 52.00),
  (5, 601, 107, 10, 22.00), (6, 602, 105, 30, 9.00);

INSERT INTO bulk_scheme VALUES (1, 1, 100, 12, 13.80), (2, 4, 200, 30, 8.50);

INSERT INTO gift_winner (fld_win_gift_id, fld_winner_cust_id, fld_winner_order_id, fld_from_to_order_id, fld_date,
  fld_draw_apply_date, fld_is_received) VALUES
  (2, 1001, 3, 'SO-0980 to SO-0995', DATEADD(DAY, -7, CURRENT_DATE), DATEADD(DAY, -7, CURRENT_DATE), 0),
  (1, 1003, 2, 'SO-1000 to SO-1002', DATEADD(DAY, -1, CURRENT_DATE), DATEADD(DAY, -1, CURRENT_DATE), 0);

-- The complaint screen asks for an invoice for the first four types, and for none for the fifth.
INSERT INTO complaint_type VALUES (1, 'Short supply'), (2, 'Damaged goods'), (3, 'Wrong rate'), (4, 'Wrong batch'),
  (5, 'Other');

INSERT INTO feedback (fld_user_id, fld_full_name, fld_city, fld_mobile, fld_email, fld_message, fld_mobile_flag,
  fld_created_date) VALUES (1001, 'Shree Medical Stores', 'Nashik', '9000000101', 'shree@customer.example',
  'Deliveries on time this month.', 'android', DATEADD(DAY, -12, CURRENT_TIMESTAMP));

INSERT INTO survey_question VALUES
  (1, 1, 'How satisfied are you with our delivery time?', 'Rating', 'Single', 'No', '', ''),
  (2, 1, 'Which ordering channels do you use?', 'MCQ', 'Multiple', 'No', '11,12,13', 'App,Phone,Salesman'),
  (3, 1, 'Would you recommend us to other chemists?', 'MCQ', 'Single', 'Yes', '21,22', 'Yes,No');

-- The gift scheme products carry a gift image.
UPDATE product SET fld_gift_photo = 'bottle.png' WHERE fld_prod_id = 2;

-- Last year's survey, closed, with the answers the first customer gave.
INSERT INTO survey VALUES (2, 'Chemist Survey 2023', '0');
INSERT INTO survey_question VALUES
  (4, 2, 'How do you rate our product availability?', 'Rating', 'Single', 'No', '', ''),
  (5, 2, 'Do you stock generic medicines?', 'MCQ', 'Single', 'No', '31,32', 'Yes,No');
INSERT INTO survey_answer VALUES (2, 1001, 4, '', '4', NULL, DATEADD(DAY, -200, CURRENT_TIMESTAMP)),
  (2, 1001, 5, '31', '', NULL, DATEADD(DAY, -200, CURRENT_TIMESTAMP));
