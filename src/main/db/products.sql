-- Source of src/main/assets/products.db, the database the app copies on first run.
-- Rebuild: rm -f src/main/assets/products.db && sqlite3 src/main/assets/products.db < src/main/db/products.sql
-- Column order matters: DataBaseClass reads most columns by position.

-- categorytypeid: 1 opens a sub list, 2 the notes, 3 the quiz. parentcategoryid 0 is the home list.
CREATE TABLE categories (_id INTEGER PRIMARY KEY, title TEXT NOT NULL, categorytypeid INTEGER NOT NULL, parentcategoryid INTEGER NOT NULL);
INSERT INTO categories VALUES
 (1, 'Healthy Eating Basics', 1, 0),
 (2, 'Morning Habits', 2, 0),
 (3, 'Exercise and Activity', 1, 0),
 (4, 'Sleep and Stress', 2, 0),
 (5, 'Portion Control Quiz', 3, 1),
 (6, 'Smart Snacking', 2, 1),
 (7, 'Meal Planning', 1, 1),
 (8, 'Weekly Meal Plans', 2, 7),
 (9, 'Meal Planning Quiz', 3, 7),
 (10, 'Walking Routines', 2, 3),
 (11, 'Fitness Quiz', 3, 3);

-- A note of a notes category; fav 1 marks it bookmarked.
CREATE TABLE data (_id INTEGER PRIMARY KEY, categoryid INTEGER NOT NULL, fav INTEGER NOT NULL DEFAULT 0, title TEXT NOT NULL);
INSERT INTO data VALUES
 (1, 2, 0, 'Start with Water'),
 (2, 2, 0, 'A Protein Breakfast'),
 (3, 4, 0, 'Wind Down Before Bed'),
 (4, 6, 0, 'Snacks Under 150 Calories'),
 (5, 6, 0, 'Reading Food Labels'),
 (6, 8, 0, 'A Simple Weekly Plan'),
 (7, 10, 0, 'Ten Thousand Steps');

-- The parts of a note: an optional header, HTML content and the name of an optional drawable.
CREATE TABLE dataparts (_id INTEGER PRIMARY KEY, dataid INTEGER NOT NULL, header TEXT, content TEXT, img TEXT, fav INTEGER NOT NULL DEFAULT 0);
INSERT INTO dataparts VALUES
 (1, 1, 'Why water first', '<p>A glass of water after waking up <b>rehydrates</b> you after the night.</p>', NULL, 0),
 (2, 1, NULL, '<p><i>Tip:</i> keep a bottle beside the bed so it is the first thing you reach for.</p>', NULL, 0),
 (3, 1, 'Then a light plate', '<p>Follow it with fruit, eggs or oats rather than sweet pastries.</p>', 'healthy_plate', 0),
 (4, 2, 'Protein keeps you full', '<p>Eggs, curd or lentils at breakfast curb snacking before lunch.</p>', NULL, 0),
 (5, 3, 'A regular bedtime', '<p>Going to bed at the same hour helps the hormones that control hunger.</p>', NULL, 0),
 (6, 3, NULL, '<p>Put the phone away half an hour before sleep.</p>', NULL, 0),
 (7, 4, 'Easy choices', '<p>A handful of nuts, an apple, or roasted chickpeas.</p>', NULL, 0),
 (8, 5, 'Look at the serving size', '<p>The calories on a label are per serving, not per packet.</p>', NULL, 0),
 (9, 6, 'Plan on Sunday', '<p>Write down seven dinners and shop for them once.</p>', NULL, 0),
 (10, 7, 'Build up slowly', '<p>Add a thousand steps a week until you reach ten thousand a day.</p>', NULL, 0);

-- answer is the letter of the right option; the hint "No Explanation" hides the explanation button.
CREATE TABLE questions (_id INTEGER PRIMARY KEY, question TEXT NOT NULL, optiona TEXT NOT NULL, optionb TEXT NOT NULL, optionc TEXT NOT NULL, optiond TEXT NOT NULL, answer TEXT NOT NULL, categoryid INTEGER NOT NULL, hint TEXT NOT NULL, fav INTEGER NOT NULL DEFAULT 0);
INSERT INTO questions VALUES
 (1, 'How much of your plate should vegetables fill?', 'A quarter', 'Half', 'None', 'All of it', 'B', 5, 'Half the plate for vegetables, a quarter for protein and a quarter for grains.', 0),
 (2, 'Which helps you eat smaller portions?', 'Eating in front of the TV', 'Using a smaller plate', 'Skipping breakfast', 'Eating quickly', 'B', 5, 'A smaller plate makes a smaller portion look like a full meal.', 0),
 (3, 'How many calories are in one gram of fat?', '4', '7', '9', '2', 'C', 5, 'No Explanation', 0),
 (4, 'What is the first step of weekly meal planning?', 'Shopping', 'Choosing the meals', 'Cooking', 'Counting calories', 'B', 9, 'Choose the meals first, then make the shopping list from them.', 0),
 (5, 'Which dinner is easiest to cook ahead?', 'Fried snacks', 'A lentil stew', 'A souffle', 'Fresh salad with dressing', 'B', 9, 'Stews keep well in the fridge for several days.', 0),
 (6, 'How many steps a day is a common goal?', '1,000', '3,000', '10,000', '50,000', 'C', 11, 'Ten thousand steps is about eight kilometres.', 0),
 (7, 'Which is a moderate exercise?', 'Brisk walking', 'Sleeping', 'Sitting', 'Watching TV', 'A', 11, 'No Explanation', 0);
