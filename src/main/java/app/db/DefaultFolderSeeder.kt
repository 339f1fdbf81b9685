/*
 * Inserts eight default rows into the Folder table: All, Work, Friend, Love, Beauty, Doctor, Study
 * and Family. Each row has a fixed literal id, its own cover image name and the shared rawColor
 * '#32D756'. The statements run one at a time in that order. Nothing checks for rows already
 * present before inserting.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.internal.play_billing.f3_2
import java.util.Date

object DefaultFolderSeeder {

    /**
     * The database passed in must already have a Folder table with these six columns.
     */
    fun migrate(database: SupportSQLiteDatabase) {
        // Each timestamp column comes from its own call, given a new Date() and the pattern
        // 'yyyy-MM-dd HH:mm:ss'. So createdAt and updatedAt are computed separately, and each
        // result is placed into the SQL text between single quotes.
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "2db7a81a-f979-4327-a78b-48edd0863425" + "','" + "All" + "','ic_cover_8.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "867127b2-d4c1-47c3-a320-e800f5b92e32" + "','" + "Work" + "','ic_cover_2.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "2453848c-7d37-4f84-a955-a1aaa931047e" + "','" + "Friend" + "','ic_cover_7.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "2db7a80a-f979-4327-a77b-48edd0763425" + "','" + "Love" + "','ic_cover_5.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "2db7a8ba-f979-4927-a67b-48edd0763425" + "','" + "Beauty" + "','ic_cover_3.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "3db7a80a-f979-4327-a77b-58edd0713426" + "','" + "Doctor" + "','ic_cover_6.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "3eb7a80a-f979-4329-a77b-58edd0773420" + "','" + "Study" + "','ic_cover_4.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
        // Across the eight rows, the covers run from ic_cover_1.png to ic_cover_8.png, and each is
        // used exactly once; Family takes ic_cover_1.png.
        database.execSQL(("insert into Folder(id, name, coverImage, rawColor, createdAt, updatedAt) values('" + "3db3a80a-f979-4a27-a77b-58edd0743424" + "','" + "Family" + "','ic_cover_1.png', '#32D756','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "','" + f3_2.c(Date(), "yyyy-MM-dd HH:mm:ss", null) + "')"))
    }

}
