-- Tables read and written by db.Topic and db.DocumentCRUD
CREATE TABLE topics (
    id INTEGER PRIMARY KEY,
    class VARCHAR(255) NOT NULL
);

CREATE TABLE keywords_topic (
    topic_id INTEGER NOT NULL,
    word VARCHAR(255) NOT NULL,
    frequency INTEGER NOT NULL
);

CREATE TABLE files_topic (
    file_id INTEGER NOT NULL,
    topic_id INTEGER NOT NULL
);
