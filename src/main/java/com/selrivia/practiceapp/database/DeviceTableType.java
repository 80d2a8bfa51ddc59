package com.selrivia.practiceapp.database;

/**
 * The tables of the app's database; each name is the table's name.
 */
public enum DeviceTableType {
    CourseTable, CatLogContentTable, PracticeTable, TestTable
}
