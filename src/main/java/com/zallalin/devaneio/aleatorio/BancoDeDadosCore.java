/*
 * Opens or creates a database file named after the table and, on first creation, makes that table
 * with an autoincrement id and a text column named table plus "Var". When the version passed in is
 * higher than the stored one, onUpgrade drops the table with its rows and recreates it empty.
 */
package com.zallalin.devaneio.aleatorio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BancoDeDadosCore extends SQLiteOpenHelper {
    private String NomeBD;

    BancoDeDadosCore(Context context, String TableName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, TableName, null, version);
        NomeBD = TableName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String ColumnName = NomeBD + "Var";
        db.execSQL("CREATE TABLE IF NOT EXISTS " + NomeBD + "(id INTEGER PRIMARY KEY AUTOINCREMENT, " + ColumnName + " VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
        db.execSQL("DROP TABLE " + NomeBD);
        onCreate(db);
    }
}
