/*
 * Each call opens the helper's database as needed and runs one statement. Adding writes a model's
 * JSON under its id, the check and the delete match on id alone, and the list reads each stored
 * JSON back into a model.
 */
package app.hdb.jakojast.database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.hdb.jakojast.models.ResidenceModel
import com.google.gson.Gson

/**
 * The favourite residences, kept on the phone in SQLite: each one whole, as the JSON of its model,
 * under its id, in the order they were added.
 */
class DataSourceAdapter(context: Context) : SQLiteOpenHelper(context, "favorites.db", null, 1) {
    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY, model TEXT NOT NULL)")
    }

    /**
     * Only schema version 1 exists, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun isStuffFav(id: Int): Boolean =
        DatabaseUtils.queryNumEntries(readableDatabase, "favorites", "id = ?", arrayOf(id.toString())) > 0

    fun addFavStuff(model: ResidenceModel?) {
        if (model == null) return
        val values = ContentValues()
        values.put("id", model.id)
        values.put("model", gson.toJson(model))
        // Adding the same id again replaces its stored JSON rather than making a second row.
        writableDatabase.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteFavStuff(id: Int) {
        writableDatabase.delete("favorites", "id = ?", arrayOf(id.toString()))
    }

    /**
     * Because id is an INTEGER PRIMARY KEY, rowid is the id column itself, so the list comes back
     * ordered by id.
     */
    val allFavStuffs: ArrayList<ResidenceModel>
        get() = readableDatabase.rawQuery("SELECT model FROM favorites ORDER BY rowid", null).use { cursor ->
            val list = ArrayList<ResidenceModel>()
            while (cursor.moveToNext()) list.add(gson.fromJson(cursor.getString(0), ResidenceModel::class.java))
            list
        }
}
