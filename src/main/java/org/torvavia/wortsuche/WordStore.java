/*
 * Keeps the word-search game's data in one SQLite database: words grouped into categories, each in
 * a German and an English set of tables, plus an admin key/value table for settings and flags. The
 * constructor copies a prepared database from the app assets when none exists yet, opens it,
 * creates any missing tables and stamps a schema version. initCategories then fills the category
 * and word tables once per language through seedWords and insertWords. After that, callers read
 * random words, category names and settings through the query helpers. Most settings getters
 * insert a default row when their key is missing, and the matching setters only update that row,
 * so a getter must run before its setter. Every method shares the single open database handle
 * until close() is called.
 */
package org.torvavia.wortsuche;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * An instance owns one open database handle from the end of its constructor until close().
 * Language is picked per call by a boolean, where true selects the German tables and false the
 * English ones, so one instance serves both languages.
 */
public class WordStore {

    /**
     * Read only during construction: to find the database path, to open the asset in copyDatabase
     * and to open the database.
     */
    private Context context;
    /**
     * Assigned once in the constructor. Every query and update in the class goes through this
     * handle, including the static-free helpers runQuery and executeSql.
     */
    private SQLiteDatabase database = null;

    /**
     * The steps run in a fixed order: copy the asset file if needed, open the database, make sure
     * the schema exists, then write the version stamp. The schema step must follow the open, and
     * it also covers a database that was created empty because the copy failed.
     */
    public WordStore(Context context) {
        this.context = context;
        // Resolves the file in the app's database directory under the same name that
        // openOrCreateDatabase uses below, so the copied file is the one that gets opened.
        File db = context.getDatabasePath("wortsuche.db");
        // Check if a version of the db exists, copy db if not
        if (!db.exists()) {
            try {
                // An IOException from the copy is not passed on. A part-copied file is deleted, so
                // the open below works on an empty database.
                copyDatabase(db);
            } catch (IOException e) {
                // If the asset could not even be opened, no file was created and the delete has
                // nothing to remove. In both cases every table created below starts empty until
                // initCategories fills it.
                db.delete();
            }
        }

        // The name must match the one passed to getDatabasePath above; otherwise a copied file
        // would sit unused next to a new empty database.
        database = this.context.openOrCreateDatabase("wortsuche.db",
                SQLiteDatabase.OPEN_READWRITE, null);

        // Make sure the required tables and db-columns exist
        database.execSQL("CREATE TABLE IF NOT EXISTS admin (var TEXT, value TEXT)");
        // CREATE IF NOT EXISTS leaves tables that came with the copied asset untouched. The
        // kategorien and wort tables hold the German data and the _en twins hold the English data.
        // In each language, wort.cat_id refers to the _id of that language's category table.
        database.execSQL("CREATE TABLE IF NOT EXISTS kategorien (_id integer primary key autoincrement, name TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS kategorien_en (_id integer primary key autoincrement, name TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS wort (_id integer primary key autoincrement, name TEXT, cat_id NUMERIC)");
        // Supports the cat_id filter that getRandomWords adds when a category is chosen.
        database.execSQL("CREATE INDEX IF NOT EXISTS wort_catid ON wort(cat_id ASC)");
        database.execSQL("CREATE TABLE IF NOT EXISTS wort_en (_id integer primary key autoincrement, name TEXT, cat_id NUMERIC)");
        database.execSQL("CREATE INDEX IF NOT EXISTS wort_en_catid ON wort_en(cat_id ASC)");
        // The version is compared as text. A stored value of "3" skips the block. A stored "2", or
        // a missing row (which getDbVersion reports as "0"), makes the block run. The block
        // changes only admin and android_metadata and never touches category or word rows.
        int dbV = 3; // current DB-Version
        if (!getDbVersion().equalsIgnoreCase(String.valueOf(dbV))) {
            // admin has no unique key, so the old row is deleted before the insert to keep at most
            // one db_version row.
            database.execSQL("DELETE FROM admin WHERE var='db_version'");
            database.execSQL("INSERT INTO admin (var, value) VALUES ('db_version', '"
                    + String.valueOf(dbV) + "')");
            // Default app-locale
            database.execSQL("CREATE TABLE IF NOT EXISTS android_metadata (locale TEXT DEFAULT 'en_US')");
            // Android reads the database locale from android_metadata. The delete-then-insert
            // keeps exactly one en_US row, while rows with any other locale are left as they are.
            database.execSQL("DELETE FROM android_metadata WHERE locale='en_US'");
            database.execSQL("INSERT INTO android_metadata VALUES ('en_US')");
        }
    }

    /**
     * Returns an array with difficulty-level-names
     */
    public static ArrayList getDifficultyLevels(boolean de) {
        // The order is fixed and matches across languages: index 0 is the easiest level and index
        // 2 the hardest, so an index chosen in one language means the same level in the other.
        ArrayList arr = new ArrayList();

        if (de) {
            arr.add("Leicht");
            arr.add("Mittel");
            arr.add("Schwer");
        } else {
            arr.add("Easy");
            arr.add("Medium");
            arr.add("Hard");
        }
        return arr;
    }

    /**
     * Copies the database from the assets-directory to the application-specific
     * folder in the android-file-system
     *
     * @param db - destination-file
     */
    private void copyDatabase(File db) throws IOException {
        // The asset is opened before any output file exists, so a missing asset throws here and
        // leaves nothing on disk.
        InputStream is = context.getAssets().open("wortsuche.db");

        // Create the missing directory
        String path = db.getParent();
        // mkdir creates only the last directory of the path and its result is not checked. If the
        // directory still does not exist, the FileOutputStream below throws instead.
        File outDir = new File(path);
        if (!outDir.exists())
            outDir.mkdir();

        // Creates the destination file, or truncates it if it exists; the constructor only calls
        // this when the file is absent.
        OutputStream os = new FileOutputStream(db);
        try {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream. The "> 0" test also stops on a read of 0
            // bytes, and each pass writes only the bytes actually read into the 1024-byte buffer.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            // Flushes the copied bytes before the stream is closed in the finally block.
            os.flush();
        } finally {
            // Both streams are closed whether or not the copy loop threw; the output is closed
            // first, then the asset input.
            os.close();
            is.close();
        }
    }

    /**
     * Returns the display names of the selectable backgrounds
     */
    public static ArrayList getBackgroundNames(boolean de) {
        // The index of a name in this list is the value that setBackground stores and
        // getBackground returns, so both language lists keep the same order.
        ArrayList arr = new ArrayList();
        if (de) {
            arr.add("Hintergrund 1");
            arr.add("Hintergrund 2");
            arr.add("Hintergrund 3");
        } else {
            arr.add("Background 1");
            arr.add("Background 2");
            arr.add("Background 3");
        }
        return arr;
    }

    /**
     * Fills the database with a few words to help the app getting through the
     * first start
     */
    private void seedWords(boolean de) {
        // Each branch seeds only the categories of its own language, and initCategories passes the
        // same flag. A category is looked up by name before its words are added.
        if (de) {
            // The name must equal exactly the string inserted by initCategories. If it is missing,
            // getCategoryId returns 0 and this category's words are skipped without error.
            int catId = getCategoryId("L\u00e4nder", true);
            // Split the comma-separated list and insert the words
            if (catId > 0) {
                // Split only on ", " (comma plus space) after the literals are joined. A trailing
                // space in one literal followed by a word in the next therefore forms a single
                // entry with an inner space, which insertWords keeps.
                String regionen = "amerika, Afghanistan, \u00c4gypten, Albanien, Algerien, Andorra, Angola, " +
                        "Antarktis, Antigua, Barbuda, \u00c4quatorialguinea, Argentinien, Armenien, " +
                        "Aserbaidschan, \u00c4thiopien, Australien, Bahamas, Bahrain, Bangladesch, " +
                        "Barbados, Belgien, Belize, Benin, Bhutan, Bolivien, Bosnien, Botsuana, " +
                        "Brasilien, Brunei, Bulgarien, BurkinaFaso, Birma, Burundi, Chile, China, " +
                        "Cookinseln, Costarica, D\u00e4nemark, Deutschland, Dominica, Dominikanische " +
                        "Republik, Dschibuti, Ecuador, Elfenbeink\u00fcste, england, ElSalvador, Eritrea, " +
                        "Estland, Falklandinseln, Fidschi, Finnland, Frankreich, Guayana, Gabun, " +
                        "Gambia, Georgien, Ghana, Grenada, Griechenland, Gro\u00dfbritannien, " +
                        "Guatemala, Guinea, Guyana, Haiti, Honduras, Indien, Indonesien, Irak, Iran, " +
                        "Irland, Island, Israel, Italien, Jamaika, Japan, Jemen, Jordanien, Kambodscha, " +
                        "Kamerun, Kanada, KapVerde, Kasachstan, Katar, Kenia, Kirgisistan, Kiribati, " +
                        "Kolumbien, Komoren, Kongo, Kosovo, Kroatien, Kuba, Kuwait, Laos, Lesotho, " +
                        "Lettland, Libanon, Liberia, Libyen, Liechtenstein, Litauen, Luxemburg, " +
                        "Madagaskar, Malawi, Malaysia, Malediven, Mali, Malta, Marokko, " +
                        "Marshallinseln, Mauretanien, Mauritius, Mazedonien, Mexiko, Moldawien, " +
                        "Monaco, Mongolei, Montenegro, Mosambik, Myanmar, Namibia, Nauru, Nepal, " +
                        "Neuseeland, Nicaragua, Niederlande, Niger, Nigeria, Nordkorea, Nordzypern, " +
                        "Norwegen, Oman, \u00d6sterreich, Pakistan, Palau, Pal\u00e4stina, Panama, Neuguinea, " +
                        "Paraguay, Peru, Philippinen, Polen, Portugal, Ruanda, Rum\u00e4nien, Russland, " +
                        "Sahara, Salomonen, Sambia, Samoa, SanMarino, SaudiArabien, Senegal, " +
                        "Serbien, Seychellen, SierraLeone, Singapur, Simbabwe, Slowakei, Slowenien, " +
                        "Somalia, Spanien, SriLanka, S\u00fcdafrika, Sudan, S\u00fcdsudan, S\u00fcdkorea, " +
                        "Surinam, Svalbard, Swasiland, Schweden, Schweiz, Syrien, Tadschikistan, " +
                        "Taiwan, Tansania, Thailand, Togo, Tonga, Trinidad, Tobago, Tschad, " +
                        "Tschechien, Tunesien, T\u00fcrkei, Turkmenistan, Tuvalu, Uganda, Ukraine, " +
                        "Ungarn, Uruguay, Usbekistan, Vanuatu, Vatikan, Venezuela, Emirate, Vietnam, " +
                        "Wei\u00dfrussland, Westsahara, Zypern";
                // true sends the entries to the German word table, so the language must match the
                // table catId came from.
                insertWords(regionen.split(", "), catId, true);
            }

            // catId is reused for each category. Every block checks it again, so one missing
            // category does not stop the following ones.
            catId = getCategoryId("St\u00e4dte", true);
            if (catId > 0) {
                // Lowercase entries in this list are still stored uppercase, because insertWords
                // uppercases every entry it keeps.
                String staedte = "Berlin, Hamburg, M\u00fcnchen, K\u00f6ln, Frankfurt, Stuttgart, D\u00fcsseldorf, " +
                        "Dortmund, Essen, Bremen, Dresden, Leipzig, Hannover, N\u00fcrnberg, Duisburg, " +
                        "Bochum, Wuppertal, Bielefeld, Bonn, M\u00fcnster, Karlsruhe, Mannheim, " +
                        "Wiesbaden, Augsburg, Gelsenkirchen, M\u00f6nchengladbach, Braunschweig, " +
                        "Chemnitz, Aachen, Kiel, Halle, Magdeburg, Krefeld, Freiburg, L\u00fcbeck, " +
                        "Oberhausen, Erfurt, Rostock, Mainz, Kassel, Hagen, Saarbr\u00fccken, Hamm, " +
                        "M\u00fclheim, Leverkusen, Ludwigshafen, Oldenburg, Potsdam, Solingen, Herne, " +
                        "Osnabr\u00fcck, Neuss, Heidelberg, Darmstadt, Paderborn, Regensburg, " +
                        "Ingolstadt, W\u00fcrzburg, Wolfsburg, Ulm, Bottrop, Heilbronn, F\u00fcrth, G\u00f6ttingen, " +
                        "Recklinghausen, Pforzheim, Offenbach, Remscheid, Reutlingen, Gladbach, " +
                        "Bremerhaven, Koblenz, Jena, Trier, Erlangen, Moers, Moskau, newyork, " +
                        "Peking, Toronto, Singapur, Kiew, Prag, Warschau, Tunis, Rom, Oslo, Paris, " +
                        "Barcelona, Madrid, Stockholm, London, Minsk, Novosibirsk, Budapest, " +
                        "Bukarest, Ankara, Monaco, Dublin, Wien, Bern, Salzburg, Lissabon, Athen, " +
                        "Casablanca, Sofia, Klagenfurt, linz, feldkirch, bregenz, kufstein, " +
                        "neunkirchen, z\u00fcrich, luzern, genf, Montreux, Kloten";

                // DE-Cities
                insertWords(staedte.split(", "), catId, true);
            }

            catId = getCategoryId("Tiere", true);
            if (catId > 0) {
                // Words with two parts separated by a space stay one entry. Some names appear more
                // than once in this list; each occurrence becomes its own row, because nothing
                // removes duplicates.
                String tiere = "Aal, Abendsegler, Adler, Admiral, Agame, Alligator, " +
                        "Alligatorschildkr\u00f6te, Alpaka, Alpenschneehuhn, Alpenstrandl\u00e4ufer, Ameise, " +
                        "Ameisenb\u00e4r, Amsel, Anakonda, Anemonenfisch, Antilope, Auerochse, " +
                        "Austernfisch, Axolotl, Bachneunauge, Bachstelze, B\u00e4nderschnecke, B\u00e4r, " +
                        "Bambusb\u00e4r, Barbe, Barsch, Bartagame, Bartschwein, Baummarder, " +
                        "Baumschl\u00e4fer, Beluga, Bergeidechse, Beutelwolf, Biber, Bisam, Bisamratte, " +
                        "Blauhai, Blaukehlchen, Blauringkrake, Blauschnegel, Blauwal, Blindschleiche, " +
                        "Bobtail, Boto, Brandgans, Brandmaus, Braunb\u00e4r, Brillenb\u00e4r, Brillenschlange, " +
                        "Br\u00fcllaffe, B\u00fccherskorpion, Regenbogenboa, Buckelwal, Buntspecht, Bussard, " +
                        "Cham\u00e4leon, Wasserreh, Chinchilla, Clownfisch, Coati, Dachs, Damhirsch, " +
                        "Delfin, Dingo, Doppelhornvogel, Dorngrasm\u00fccke, Dornteufel, Dorsch, " +
                        "Dromedar, Dsungarischer Zwerghamster, Eichh\u00f6rnchen, Eidechse, Eiderente, " +
                        "Einsiedlerkrebs, Eintagsfliege, Eisb\u00e4r, Eisente, Eisfuchs, Eissturmvogel, " +
                        "Eisvogel, Elch, Elefant, Elefantenschildkr\u00f6te, Ente, Erdkr\u00f6te, Erdm\u00e4nnchen, " +
                        "Esel, Eulenpapagei, Sumpfschildkr\u00f6te, Skorpion, Fasan, Faultier, Feldhase, " +
                        "Maik\u00e4fer, Feldmaus, Feldskorpion, Fennek, Feuerfisch, Feuersalamander, " +
                        "Fingertier, Fischertukan, Fischotter, Fischreiher, Flamingo, Fledermaus, " +
                        "Fisch, Flachlandtapir, Fliegenschn\u00e4pper, Flugh\u00f6rnchen, Flughund, Flussaal, " +
                        "Flussbarsch, Flussdelfin, Flussperlmuschel, Flusspferd, Flusswels, Fuchs, " +
                        "Fuchskusu, G\u00e4mse, B\u00e4nderschnecke, Kreuzspinne, Gartenschnirkelschnecke, " +
                        "Gebirgslori, Geburtshelferkr\u00f6te, Gecko, Geldkauri, Meerengel, " +
                        "Gemeine Stechfliege, Gemse, Gepard, Kegelschnecke, Klaffmuschel, Seestern, " +
                        "Gew\u00f6hnlicher Tintenfisch, Giraffe, Gleith\u00f6rnchen, Goldfr\u00f6schchen, " +
                        "Goldgelbes L\u00f6wen\u00e4ffchen, Goldh\u00e4hnchen, Goldhamster, Goldmull, Gorilla, " +
                        "Grasfrosch, Grash\u00fcpfer, Graugans, Grauh\u00f6rnchen, Graureiher, Grauschn\u00e4pper, " +
                        "Grauwal, Ameisenb\u00e4r, Blauringkrake, Kudu, T\u00fcmmler, Wiesel, " +
                        "Grunzochse, Guanako, G\u00fcrteltier, Habicht, Hai, Halsbandsittich, Hammerhai, " +
                        "Hamster, Hase, Hausesel, Haushuhn, Haushund, Haushund, Haushund, " +
                        "Hauskaninchen, Hauspferd, Hausratte, Hausrind, Hausrotschwanz, Hausschaf, " +
                        "Hausschwein, Haussperling, Hausziege, Hecht, Heringsk\u00f6nig, Hermelin, " +
                        "Herzmuschel, Heuschrecke, Hirsch, Hirschk\u00e4fer, Hoatzin, H\u00f6ckerschwan, " +
                        "Holzbock, HondoEule, Hornisse, Hufeisennase, Huhn, Hummel, Hummer, Hund, " +
                        "Igel, Iltis, Impala, Indischer Feuerfisch, Jaguar, Kabeljau, Kakapo, Kamel, " +
                        "Kantschil, K\u00e4nguru, Kanariengirlitz, Kanarienvogel, Kaninchen, Kapgoldmull, " +
                        "Karausche, Karpfen, Katta, Katze, Katzenb\u00e4r, Katzenhai, Kaurischnecke, " +
                        "Kegelrobbe, Kegelschnecke, Kellerassel, Kiebitz, Kiwi, Hufeisennase, " +
                        "Fuchs, Kleinspecht, Koala, Kobra, K\u00f6nigspinguin, Kohlmeise, Komodowaran, " +
                        "Kopflaus, Korallenfinger, Korallenschlange, Krake, Kreuzkr\u00f6te, Kreuzotter, " +
                        "Kreuzspinne, Kr\u00f6te, Krokodil, Kuckuck, Kudu, Kugelspinne, Kuh, Lachm\u00f6we, " +
                        "Lachs, Langschnabeligel, Laubfrosch, Laus, Lederschildkr\u00f6te, Leopard, " +
                        "Libelle, L\u00f6ffler, L\u00f6we, L\u00f6wen\u00e4ffchen, Loris, Luchs, M\u00e4usebussard, Maik\u00e4fer, " +
                        "Malmignatte, Mammut, Manati, Mandrill, Manta, Mantelm\u00f6we, Mantelpavian, " +
                        "Mara, Marienk\u00e4fer, Marderhund, Mauerl\u00e4ufer, Mauersegler, Maulwurf, " +
                        "Mausohr, Meeraal, Meerengel, Meerschweinchen, Miesmuschel, M\u00f6nchsgrasm\u00fccke, " +
                        "M\u00f6nchssittich, Mondfisch, Mongolische Rennmaus, Moschusochse, " +
                        "Mufflon, Murmeltier, Nachtigall, Nachtschwalbe, NagelManati, Narwal, " +
                        "Nasenb\u00e4r, Nasenfledermaus, Nashorn, Nashornvogel, Nebelkr\u00e4he, Nebelparder, " +
                        "Neunauge, Neunt\u00f6ter, Nilpferd, Ochsenfrosch, Ohrenqualle, Ohrenrobbe, " +
                        "Okapi, OrangUtan, Orca, Otter, Ozelot, Pampashase, Panda, Papageitaucher, " +
                        "Petersfisch, Pfau, Pfauenauge, Pfeilgiftfrosch, Pfeilschwanzkrebs, " +
                        "Pferd, Pfuhlschnepfe, Pinguin, Piranha, Pirol, Pl\u00f6tze, Polarfuchs, " +
                        "Pottwal, Qualle, Quoll, Ratte, Raubw\u00fcrger, Rauchschwalbe, Regenbogenboa, " +
                        "Regenbogenforelle, Regenbogenspint, Regenwurm, Reh, Rennmaus, " +
                        "Riesenk\u00e4nguru, Riesenschildkr\u00f6te, Rind, Ringelgans, Ringelnatter, " +
                        "Ringelrobbe, Rosenk\u00f6pfchen, Rotauge, Rotfuchs, Rotfu\u00dffalke, Rothirsch, " +
                        "Rotkehlchen, Rotmilan, Rotr\u00fcckenw\u00fcrger, Rotschenkel, S\u00e4belschn\u00e4bler, " +
                        "Sandklaffmuschel, Schaf, Schimpanse, Schlangenstern, Schleiereule, " +
                        "Schmuckspint, Schnabeligel, Schnabeltier, Schnappschildkr\u00f6te, Schneeammer, " +
                        "Schneeeule, Schneefink, Schneegans, Schneehase, Schneehuhn, Schneeleopard, " +
                        "Schopfhuhn, Schuhschnabel, Schwalbe, Schwan, Schwarzb\u00e4r, Schwarzer Br\u00fcllaffe, " +
                        "Schwarze Witwe, Schwarzfersenantilope, Schwarzhalskobra, Schwarzkopftukan, " +
                        "Schwarzlippenpfeifhase, Schwarzohrpapagei, Schwarzstorch, Schwein, Schweinswal, " +
                        "Schwertwal, Seeadler, SeeElefant, Seehase, Seehund, Seekuh, Seel\u00f6we, Seepferdchen, " +
                        "Seeschwalbe, Seestern, Seeteufel, Seidenschwanz, Sepia, Serval, Siebenschl\u00e4fer, " +
                        "Silberm\u00f6we, Singdrossel, Sirene, Skorpion, Spatz, Speikobra, Sperber, Spitzmaulnashorn, " +
                        "Spitzmaus, StachelErdschildkr\u00f6te, Stachelrochen, Stechfliege, Steinadler, Steinbei\u00dfer, " +
                        "Steinkauz, Stinktier, Stockente, Storch, Strandkrabbe, StrandTrugskorpion, Strau\u00df, " +
                        "Streifenbeutler, Streifenskunk, Sumpfrohrs\u00e4nger, Sumpfschildkr\u00f6te, Suppenschildkr\u00f6te, " +
                        "Tagpfauenauge, Tapir, Taschenkrebs, Taubenschw\u00e4nzchen, Tausendf\u00fc\u00dfer, Teichmolch, " +
                        "Teufelsrochen, Tiger, Tigerhai, Tigeriltis, Tintenfisch, Trampeltier, Tritonshorn, " +
                        "Tordalk, Tokee, T\u00fcpfelbeutelmarder, Tukan, Turmfalke, Uferschnepfe, Uhu, Vampirfledermaus, " +
                        "Vielfra\u00df, Vipern, Vogelspinne, Wacholderdrossel, Wachtel, Wadenstecher, Waldeidechse, " +
                        "Waldkauz, Waldlaubs\u00e4nger, Waldohreule, Waldpitzmaus, Wale, Walhai, Waller, Walross, " +
                        "Wanderfalke, Wandermuschel, Wanderratte, Waschb\u00e4r, Wasseramsel, Wasserb\u00fcffel, " +
                        "Wasserspinne, Wasserspitzmaus, Weinbergschnecke, B\u00e4nderschnecke, Wei\u00dfohrseidenaffe, " +
                        "Wei\u00dfpinsel\u00e4ffchen, Wei\u00dfstorch, Wei\u00dfwal, Wellensittich, Wellhornschnecke, Wels, " +
                        "Walzenechse, Wildkaninchen, Wildkatze, Wildpferd, Wildschwein, Wintergoldh\u00e4hnchen, " +
                        "Wisent, Wolf, W\u00fcstenfuchs, W\u00fcstenteufel, Yak, Zander, Zauneidechse, Zaunk\u00f6nig, " +
                        "Zebrafink, Zebramuschel, Zecke, Zebra, Ziege, Ziegenmelker, Ziesel, Zitronenfalter, " +
                        "Zwergfledermaus, Zwerghamster, Zwergmaus, Zwergseeschwalbe, Zwergspitzmaus, " +
                        "Zwergtaucher, Zwergwal";
                insertWords(tiere.split(", "), catId, true);
            }

            catId = getCategoryId("Werkzeuge", true);
            if (catId > 0) {
                // Three-letter entries such as the one for bear pass the length check in
                // insertWords, which only drops entries shorter than three characters.
                String werkzeuge = "Abisolierzange, Abflussspirale, Abzieher, Abziehstein, Absetzzange, Aderendh\u00fclsenzange, Ahle, Amboss, " +
                        "Anrei\u00dfnadel, Anschlageisen, Anschlagwinkel, Auftreibschere, Ausreiber, Ausschlageisen, Axt, Bandhacke, Bandhaken, B\u00e4r, Bauchzange, Beil, " +
                        "Beitel, Bergeisen, Besen, Biegeeisen, Bindermesser, Bit, Blechschere, Bohrer, Bohrkrone, Bohrs\u00e4ge, Bolzenschneider, Brechstange, Bundaxt, Bunds\u00e4ge, " +
                        "Burin, B\u00fcrste, Cutter, Dampfhammer, Dengelhammer, Dechsel, Dekupiers\u00e4ge, Dietrich, Dorn, Drahtb\u00fcrste, Dreget, Drehmei\u00dfel, Drehmomentschl\u00fcssel, Drehpfahl, " +
                        "Drehstahl, Drillbohrer, Drucklufthammer, Druckluftnadler, D\u00f6beleisen, Elektropick, Engl\u00e4nder, F\u00e4llaxt, Fallhammer, Falzhobel, F\u00e4ustel, Federhaken, " +
                        "Federspanner, Feile, Feilkloben, Feststellzange, Filete, Filzbrett, Flachzange, Fliesenschneider, Fliesenl\u00f6ser, Formenholz, " +
                        "Forstnerbohrer, Franzose, Fr\u00e4ser, Fr\u00e4sr\u00e4dchen, Friktionshammer, Fuchsschwanz, F\u00fcgebock, F\u00fcgelade, Furniers\u00e4ge, Gabelschl\u00fcssel, Gasrohrkluppe, " +
                        "Gehrungsschmiege, Gehrungss\u00e4ge, Gei\u00dffu\u00df, Geradschere, Gewindebohrer, Gewindeschneider, Gewindefeile, Glaserzange, Glasmacherpfeife, Glasschneider, " +
                        "Gl\u00e4ttkelle, Grabgabel, Grabstichel, Gripzange, Grunds\u00e4ge, Gummihammer, Hacke, Halbdiamant, Hammer, Handpumpe, Handramme, Harke, Haspel, Haue, Hebeisen, " +
                        "Hebelvornschneider, Hobel, Hobelbank, Hobelmei\u00dfel, H\u00f6henrei\u00dfer, Hohleisen, Honahle, Justorium, Kanonenbohrer, Kantring, Kapselheber, Keilhaue, Kelle, " +
                        "Kittmesser, Klaue, Klopfholz, Kl\u00fcpfel, Kluppe, Knarre, Knebel, Knipp, Knochen, Kn\u00fcpfel, Kn\u00fcppel, Kombizange, Konterpunze, K\u00f6rner, Kornhammer, Kr\u00e4tzer, " +
                        "Kreuzhacke, Kreuzschlitzschraubendreher, Kreuzschl\u00fcssel, Kugelhammer, Kuhfu\u00df, Kurbelhammer, Laubs\u00e4ge, Leatherman, Linksausdreher, Lochbeitel, Locheisen, Lochs\u00e4ge, Lochzange, Lohl\u00f6ffel, L\u00f6tkolben, L\u00f6tlampe, Maishacke, Maulschl\u00fcssel, Maurerkelle, Mei\u00dfel, Mei\u00dfelbohrer, Messer, Metalls\u00e4ge, Monierzange, Multifunktionswerkzeug, Nadel, " +
                        "Nagel, Nageleisen, Nagelklaue, N\u00e4hross, Nietenzieher, Nietwerkzeuge, Nippelspanner, Nuthobel, Nuss, \u00d6lauffangbeh\u00e4lter, \u00d6lfilterschl\u00fcssel, \u00d6lkanne, \u00d6lstein, Pickel, Pinsel, Pinzette, Pistill, Puks\u00e4ge, Pumpe, Punze, Raspel, Ratsche, R\u00e4umaxt, R\u00e4umnadel, Rechen, Reibahle, Reibebrett, Reibschale, Reifkloben, Rei\u00dfnadel, Ringschl\u00fcssel, Rohrausklinker, Rohrexpander, Rohrzange, Rundglasschneider, Rundschere, Sackbohrer, S\u00e4ge, Sammethaken, Sammetmesser, Samthaken, Samtmesser, " +
                        "Sappi, Sapie, Schafschere, Schaufel, Schere, Schie\u00dfnadel, Schl\u00e4gel, Schlagschere, Schlagstempel, Schlegel, Schleifpapier, Schleifscheibe, Schleifstein, Schleifteller, Schl\u00fcsselfeile, Schmirgelkluppe, Schneideisen, Schnitzpferd, Schraubendreher, Schraubenschl\u00fcssel, Schraubstock, Schraubzwinge, Schrotaxt, Schwammbrett, " +
                        "Seitenschneider, Senker, Sense, Sichel, Sickenhammer, Skalpell, Skelettpistole, Spachtel, Spaltaxt, Spalter, Spalthammer, Span, Spanner, Spaten, Spitzhammer, Spitzzange, Splintentreiber, Spritzgu\u00dfwerkzeug, Stahllinieal, Stampfer, Standhahnmutterschl\u00fcssel, Stechbeitel, Stemmeisen, Stichaxt, Stichling, Stichs\u00e4ge, Stift, Stifthammer, Storchschnabelzange, Streichma\u00df, Strukturzange, Stupspinsel, Tacker, T\u00e4cks, Tafelschere, Tapetenmesser, Teppichmesser, Tasso, Tjanting, Thermos\u00e4ge, Transmissionshammer, Traufel, Trennscheibe, Tuschierlineal, Tuschierplatte, Twins\u00e4ge, Versenker, " +
                        "Vertikalhammer, Vierkantschl\u00fcssel, Waldaxt, Walze, Wasserpumpenzange, Windeisen, Winkelschere, W\u00f6lbungshobel, Wulgerholzl\u00f6ffel, Zahnkamm, Zahnkelle, Zange, Zapine, Zentrierbohrer, Zentrierwinkel, Zieheisen, Ziehfeder, Ziehklinge, Zimmeraxt, Zirkel, Zirkelschneider, Zugmesser, Zwackeisen, Zwinge, Zinnmesser";
                // Inserted under the tools category id looked up just above.
                insertWords(werkzeuge.split(", "), catId, true);
            }

            catId = getCategoryId("Internet / IT", true);
            if (catId > 0) {
                String it = "internet, email, computer, netzwerk, programmieren, webbrowser, web, tastatur, mauspad, " +
                        "php, javascript, mysql, datenbank, daten, visualbasic, csharp, java, android, ios, " +
                        "objectivec, programmierer, applikation, software, hardware, app, benutzername, " +
                        "benutzer, benutzerkonto, webcam, chat, programm, anwendung, linux, unix, windows, " +
                        "rechner, drucker, scanner, port, usb, hdmi, ftp, http, ssh, hacker, cracker, bin"
                        + "\u00e4r, null, server, ldap, mac, macintosh, download, upload, downstream, "
                        + "upstream, traffic, bits, bytes, megabyte, gigabyte, terabyte, petabyte, "
                        + "verschl\u00fcsselung, verschl\u00fcsseln, entschl\u00fcsseln, entschl\u00fcsselung, passwort, "
                        + "passw\u00f6rter, htaccess, htusers, config, konfiguration, image, festplatte, "
                        + "arbeitsspeicher, ram, disc, bluray, dvd, netzteil, geh\u00e4usel\u00fcfter, grafikkarte, " +
                        "gpu, cpu, digital, analog, benchmark, icons, mainboard, motherboard, firewire, " +
                        "laptop, netbook, notebook, desktop, dateifreigabe, druckerfreigabe, remote, " +
                        "laufwerk, registrierung, cloud, cluster, shareware, freeware, virus, malware, " +
                        "bootloader, virenscanner, antivirus, firewall, blog, blogging, lan, wlan, wan, " +
                        "tcp, udp, socket, ssl, ladevorgang";
                // Everything in this list is lowercase but is stored uppercase by insertWords.
                insertWords(it.split(", "), catId, true);
            }

            catId = getCategoryId("Vornamen", true);
            if (catId > 0) {
                // Two-letter entries in this list are sanitized and then dropped by the length
                // check in insertWords, so they never reach the table.
                String vornamen = "Aaron, Adrian, Aileen, Alexander, Alexandra, Ali, Alina, Amelie, Amely, " +
                        "Andre, Andreas, Angelina, Ann, Anna, Annika, Anthony, Anton, Antonia, Antonio, " +
                        "Ayleen, Aylin, Ben, Benedikt, Benjamin, Bennet, Can, Carl, Carlotta, Carolin, " +
                        "Carolina, Caroline, Catrin, Celine, Chantal, Charlotte, Chayenne, Cheyenne, " +
                        "Chiara, Christian, Christin, Christina, Christine, Clara, Claudia, " +
                        "Constantin, Damian, Daniel, David, Dominic, Dominik, Eileen, Elaine, Elena, " +
                        "Elia, Elias, Elisa, Elisabeth, Elise, Emelie, Emely, Emil, Emilia, Emilie, " +
                        "Emily, Emma, Eric, Erik, Fabian, Fabienne, Fina, Felix, Finlay, Finley, Finn, " +
                        "Finnley, Fiona, Florian, Frank, Franz, Franziska, Frederik, Friedrich, Fynn, " +
                        "Gabriel, Georg, Grace, Hanna, Hannah, Helena, Helene, Hendrik, Henri, Henry, " +
                        "Ida, Isabel, Isabell, Isabella, Isabelle, Jacob, Jakob, James, Jan, Jana, " +
                        "Jane, Jasmin, Jason, Jennifer, Jessica, Joel, Joeline, Johann, Johanna, " +
                        "Johannes, Joleen, Jolie, Joline, Jona, Jonas, Jonathan, Joschua, Josef, " +
                        "Josefine, Joseph, Josephine, Joshua, Joy, Juli, Julia, Julian, Julie, Julius, " +
                        "Karl, Karlotta, Karolina, Karoline, Katharina, Kathrin, Katrin, Kevin, Kiara, " +
                        "Kim, Klara, Konstantin, Kristian, Kristin, Kristina, Kristine, Lara, Laura, " +
                        "Lea, Leah, Leander, Lee, Lena, Lennard, Lennart, Lennox, Leon, Leonard, Leoni, " +
                        "Leonie, Leticia, Letizia, Levi, Levin, Liam, Lilli, Lilly, Lina, Linn, " +
                        "Linus, Lisa, Loreen, Lotta, Lotte, Lou, Louis, Louisa, Louise, Luca, Lucas, " +
                        "Lucia, Luis, Luisa, Luise, Luka, Lukas, Luna, Lyn, Lynn, Magdalena, Maja, " +
                        "Malin, Manuel, Mara, Marah, Marc, Marcel, Marco, Marcus, Maria, Marie, Mario, " +
                        "Mark, Markus, Marleen, Marlen, Marlene, Marta, Martha, Martin, Martina, Mateo, " +
                        "Matheo, Mathilda, Matilda, Matteo, Matthias, Matthis, Mattis, Maurice, Max, " +
                        "Maxim, Maximilian, Maya, Melanie, Melina, Mia, Michael, Michelle, Milena, " +
                        "Moritz, Nadine, Nele, Niclas, Nicole, Niklas, Nina, Noah, Noel, Nur, Ole, " +
                        "Oliver, Oscar, Oskar, Pascal, Patrick, Paul, Paulina, Pauline, Peter, Philipp, " +
                        "Pia, Rafael, Raphael, Rene, Richard, Robert, Robin, Rosa, Rose, Sabrina, " +
                        "Samira, Samuel, Sandra, Sara, Sarah, Sebastian, Selina, Simon, Sina, Sofia, " +
                        "Sofie, Sophia, Sophie, Stefan, Stefanie, Stephan, Su, Sue, Summer, Svenja, " +
                        "Tanja, Tayler, Teresa, Theresa, Thomas, Tim, Timo, Tobias, Tomas, Tyler, " +
                        "Valentin, Valentina, Vanessa, Victoria, Viktoria, Vincent, Wilhelm, Yasmin, " +
                        "Zoe, Rolf, Sascha, Rahel, Len";
                // Entries are inserted in list order, each as its own row in the German word
                // table.
                insertWords(vornamen.split(", "), catId, true);
            }

        } else {
            // EN-Countries
            int catId = getCategoryId("Countries", false);
            // From here on, the English category table is used for lookups and the English word
            // table for inserts.
            if (catId > 0) {
                // One country name appears twice in this list and becomes two rows. Names with
                // several words are written without spaces and therefore count as single entries.
                String regionen = "Afghanistan, Albania, Algeria, Andorra, Angola, Antigua, " +
                        "Barbuda, Argentina, Armenia, Aruba, Australia, Austria, Azerbaijan, " +
                        "Bahamas, Bahrain, Bangladesh, Barbados, Belarus, Belgium, Belize, Benin, " +
                        "Bhutan, Bolivia, Bosnia, Botswana, Brazil, Brunei, Bulgaria, BurkinaFaso, " +
                        "Burma, Burundi, Cambodia, Cameroon, Canada, CapeVerde, Chad, Chile, China, " +
                        "Colombia, Comoros, Congo, CostaRica, Croatia, Cuba, Curacao, Cyprus, " +
                        "CzechRepublic, Denmark, Djibouti, Dominica, DominicanRepublic, Ecuador, " +
                        "Egypt, ElSalvador, Guinea, Eritrea, Estonia, Ethiopia, Fiji, Finland, " +
                        "France, Gabon, Gambia, Georgia, Germany, Ghana, Greece, Grenada, Guatemala, " +
                        "Guinea, Guyana, Haiti, Honduras, HongKong, Hungary, Iceland, India, Indonesia, " +
                        "Iran, Iraq, Ireland, Israel, Italy, Jamaica, Japan, Jordan, Kazakhstan, Kenya, " +
                        "Kiribati, NorthKorea, SouthKorea, Kosovo, Kuwait, Kyrgyzstan, Laos, Latvia, " +
                        "Lebanon, Lesotho, Liberia, Libya, Liechtenstein, Lithuania, Luxembourg, Macau, " +
                        "Macedonia, Madagascar, Malawi, Malaysia, Maldives, Mali, Malta, Mauritania, " +
                        "Mauritius, Mexico, Micronesia, Moldova, Monaco, Mongolia, Montenegro, Morocco, " +
                        "Mozambique, Namibia, Nauru, Nepal, Netherlands, NewZealand, Nicaragua, Nigeria, " +
                        "Norway, Oman, Pakistan, Palau, Palestinian, Panama, Paraguay, Peru, Philippines, " +
                        "Poland, Portugal, Qatar, Romania, Russia, Rwanda, Samoa, SanMarino, SaudiArabia, " +
                        "Senegal, Serbia, Seychelles, SierraLeone, Singapore, Slovakia, Slovenia, Somalia, " +
                        "SouthAfrica, SouthSudan, Spain, SriLanka, Sudan, Suriname, Swaziland, Sweden, " +
                        "Switzerland, Syria, Taiwan, Tajikistan, Tanzania, Thailand, Togo, Tonga, " +
                        "Trinidad, Tobago, Tunisia, Turkey, Turkmenistan, Tuvalu, Uganda, Ukraine, " +
                        "ArabEmirates, UnitedKingdom, Uruguay, Uzbekistan, Vanuatu, Venezuela, Vietnam, " +
                        "Yemen, Zambia, Zimbabwe";

                // false sends the entries to wort_en, matching the English category id looked up
                // above.
                insertWords(regionen.split(", "), catId, false);
            }

            // EN-Cities
            catId = getCategoryId("Cities", false);
            if (catId > 0) {
                // The literals "...Belmopan," and " Sarajevo, ..." still produce the ", "
                // separator once joined, so both names split apart normally.
                String cities = "Kabul, Tirana, Algiers, Andorra, Luanda, BuenosAires, Canberra, " +
                        "Vienna, Baku, Nassau, AlManamah, Dhaka, Bridgetown, Minsk, Brussels, Belmopan," +
                        " Sarajevo, Brasilia, Sofia, Ouagadougou, Bujumbura, Ottawa, Praia, Santiago, " +
                        "Beijing, Bogota, Moroni, Brazzaville, Kinshasa, SanJose, Abidjan, Zagreb, Havana, " +
                        "Nicosia, Prague, Copenhagen, DjiboutiCity, Roseau, SantoDomingo, Dili, Quito, " +
                        "Cairo, SanSalvador, Malabo, Asmara, Tallinn, AddisAbaba, Suva, Helsinki, Paris, " +
                        "Libreville, Banjul, Tbilisi, Berlin, Dortmund, Bochum, Accra, Athens, SaintGeorges, " +
                        "GuatemalaCity, Conakry, Bissau, Georgetown, PortauPrince, Tegucigalpa, Budapest, " +
                        "Reykjavik, NewDelhi, Jakarta, Tehran, Baghdad, Dublin, Jerusalem, Rome, Kingston, " +
                        "Tokyo, Amman, Astana, Nairobi, TarawaAtoll, Pyongyang, Seoul, Pristina, KuwaitCity, " +
                        "Bishkek, Vientiane, Riga, Beirut, Maseru, Monrovia, Tripoli, Vaduz, Vilnius, Luxembourg, " +
                        "Skopje, Antananarivo, Lilongwe, KualaLumpur, Male, Bamako, Valletta, Majuro, Nouakchott, " +
                        "PortLouis, MexicoCity, Palikir, Chisinau, Monaco, Ulaanbaatar, Podgorica, Rabat, Maputo, " +
                        "Windhoek, Kathmandu, Amsterdam, Wellington, Managua, Niamey, Abuja, Oslo, Muscat, " +
                        "Islamabad, Melekeok, PanamaCity, Moresby, Asuncion, Lima, Manila, Warsaw, Lisbon, " +
                        "Doha, Bucharest, Moscow, Kigali, Basseterre, Castries, Kingstown, Apia, SanMarino, " +
                        "SaoTome, Riyadh, Dakar, Belgrade, Victoria, Freetown, Singapore, Bratislava, Ljubljana, " +
                        "Honiara, Mogadishu, Juba, Madrid, barcelona, Colombo, Khartoum, Paramaribo, Mbabane, " +
                        "Stockholm, Bern, Damascus, Taipei, Dushanbe, Dodoma, Bangkok, Lome, PortofSpain, Tunis, " +
                        "Ankara, Ashgabat, Kampala, Kyiv, AbuDhabi, London, WashingtonDC, Montevideo, Tashkent, " +
                        "PortVila, VaticanCity, Caracas, Hanoi, Sanaa, Lusaka, Harare";
                // Inserted under the English Cities category.
                insertWords(cities.split(", "), catId, false);
            }

            // EN "Internet / IT"
            catId = getCategoryId("Internet / IT", false);
            if (catId > 0) {
                // A separate English list; apart from the shared technical terms it does not reuse
                // the German entries.
                String it = "internet, email, computer, network, programming, webbrowser, web, keyboard, mousepad, " +
                        "php, javascript, mysql, database, data, visualbasic, csharp, java, android, ios, " +
                        "objectivec, programmer, username, user, useraccount, webcam, chat, program, application, " +
                        "app, software, hardware, linux, unix, windows, calculator, printer, scanner, port, usb, " +
                        "hdmi, ftp, http, ssh, hacker, cracker, binary, null, server, ldap, mac, macintosh, " +
                        "download, upload, downstream, upstream, traffic, bits, bytes, megabyte, gigabyte, terabyte, " +
                        "petabyte, encryption, encrypt, decrypt, decryption, password, passwords, htaccess, htusers, " +
                        "config, configuration, image, harddisk, swap, ram, disc, bluray, dvd, powersupply, fan, graphic, " +
                        "gpu, cpu, digital, analog, benchmark, icons, mainboard, motherboard, firewire, laptop, netbook, " +
                        "notebook, desktop, share, remote, registry, cloud, cluster, shareware, freeware, virus, " +
                        "malware, bootloader, antivirus, firewall, blog, blogging, lan, wlan, wan, tcp, udp, socket, " +
                        "ssl, loading";

                // Stored in wort_en under the English IT category id.
                insertWords(it.split(", "), catId, false);
            }

            catId = getCategoryId("Forenames", false);
            if (catId > 0) {
                // The lowercase entry in this list is stored uppercase like all others.
                String names = "Aiden, Jackson, Mason, Liam, Jacob, Jayden, Ethan, Noah, " +
                        "rahel, " +
                        "Lucas, Logan, Caleb, Caden, Jack, Ryan, Connor, Michael, Elijah, Brayden, " +
                        "Benjamin, Nicholas, Alexander, William, Matthew, James, Landon, Nathan, " +
                        "Dylan, Evan, Luke, Andrew, Gabriel, Gavin, Joshua, Owen, Daniel, Carter, " +
                        "Tyler, Cameron, Christian, Wyatt, Henry, Eli, Joseph, Max, Isaac, Samuel, " +
                        "Anthony, Grayson, Zachary, David, Christopher, John, Isaiah, Levi, Jonathan, " +
                        "Oliver, Chase, Cooper, Tristan, Colton, Austin, Colin, Charlie, Dominic, " +
                        "Parker, Hunter, Thomas, Alex, Ian, Jordan, Cole, Julian, Aaron, Carson, " +
                        "Miles, Blake, Brody, Adam, Sebastian, Adrian, Nolan, Sean, Riley, Bentley, " +
                        "Xavier, Hayden, Jeremiah, Jason, Jake, Asher, Micah, Jace, Brandon, Josiah, " +
                        "Hudson, Nathaniel, Bryson, Ryder, Justin, Bryce, Sophia, Emma, Isabella, " +
                        "Olivia, Ava, Lily, Chloe, Madison, Emily, Abigail, Addison, Mia, Madelyn, " +
                        "Ella, Hailey, Kaylee, Avery, Kaitlyn, Riley, Aubrey, Brooklyn, Peyton, " +
                        "Layla, Hannah, Charlotte, Bella, Natalie, Sarah, Grace, Amelia, Kylie, " +
                        "Arianna, Anna, Elizabeth, Sophie, Claire, Lila, Aaliyah, Gabriella, Elise, " +
                        "Lillian, Samantha, Makayla, Audrey, Alyssa, Ellie, Alexis, Isabelle, " +
                        "Savannah, Evelyn, Leah, Keira, Allison, Maya, Lucy, Sydney, Taylor, Molly, " +
                        "Lauren, Harper, Scarlett, Brianna, Victoria, Liliana, Aria, Kayla, " +
                        "Annabelle, Gianna, Kennedy, Stella, Reagan, Julia, Bailey, Alexandra, " +
                        "Jordyn, Nora, Caroline, Mackenzie, Jasmine, Jocelyn, Kendall, Morgan, " +
                        "Nevaeh, Maria, Eva, Juliana, Abby, Alexa, Summer, Brooke, Penelope, Violet, " +
                        "Kate, Hadley, Ashlyn, Sadie, Paige, Katherine, Sienna, Piper, Sascha, " +
                        "Rolf, Len, Fina";
                // Inserted into the English word table under the Forenames category.
                insertWords(names.split(", "), catId, false);
            }

            // EN "Animals"
            catId = getCategoryId("Animals", false);
            if (catId > 0) {
                // A few entries keep an inner space and are stored with it. One word also appears
                // twice and becomes two rows.
                String tiere = "groundfrog, waterfrog, waterdog, aardvark, abalone, grayparrot, Africanpenguin, Africanelephant, " +
                        "Africanrockpython, Africanwildcat, albatross, algae, agouti, airedaleterrier, malamute, alligator, alpaca, " +
                        "amoeba, cockerspaniel, amphibian, anaconda, angelfish, angelshark, angonoka, animal, anole, ant, anteater, " +
                        "antelope, Apatosaurus, ape, aphid, arachnid, archaeopteryx, arcticfox, arcticwolf, armadillo, " +
                        "Arsinoitherium, arthropod, artiodactyls, asp, assassinbug, baboon, badger, baldeagle, bandicoot, barnacle, " +
                        "barracuda, basilisk, bassethound, bat, beagle, bear, beardeddragon, beaver, bedbug, bee, beetle, belugawhale, " +
                        "bighornsheep, bilby, binturong, bird, bison, bivalve, blackbear, blackbird, blackcaiman, blackracer, " +
                        "blackswan, bloodhound, blowfish, bluebird, bluefintuna, blueshark, bluewhale, boaconstrictor, bobcat, " +
                        "bongo, bonobo, bonyfish, bordercollie, Bostonterrier, bowheadwhale, boxer, brownbear, buffalo, bull, " +
                        "bulldog, bullfrog, bullshark, bullsnake, bumblebee, butterfly, caiman, sealion, camel, canary, capybera, " +
                        "Canadagoose, caracal, cardinal, caribou, carnivora, cassowary, carpenterant, cat, catamount, caterpillar, " +
                        "cattle, cavy, centipede, cephalpod, chameleon, cheetah, chickadee, chicken, chihuahua, chimipanzee, chinchilla, " +
                        "chipmunk, chiton, chrysalis, cicada, clam, clownfish, coati, cobra, cockatoo, cod, coelacanth, cockroach, " +
                        "collie, colugo, commonrhea, conch, copepod, copperheadsnake, coral, coralsnake, cornsnake, cottonmouth, " +
                        "cow, coyote, crab, crane, crayfish, cricket, crocodile, crow, crustacean, Cryptoclidus, cuttlefish, cutworm, " +
                        "Dalmatian, damselfly, deer, Deinonychus, Desmatosuchus, diatom, Dilophosaurus, Dimetrodon, Dinichthys, dingo, " +
                        "Dinornis, dinosaur, Diplodocus, Dobermanpinscher, dodo, Doedicurus, dog, dogfish, dolphin, bottlenose, spotted, " +
                        "donkey, dory, dove, dragonfly, dromedary, duck, dugong, eagle, earthworm, earwig, Edenta, Edmontonia, " +
                        "Edmontosaurus, eel, egret, ekaltadelta, eland, Elasmosaurus, Elasmotherium, electriceel, elephant, treeboa, " +
                        "emu, Eohippus, Eoraptor, ermine, Estemmenosuchus, Fabrosaurus, falcon, ferret, fiddlercrab, finch, finwhale, " +
                        "fireant, firefly, fish, flamingo, flatworm, flea, flounder, fly, flyingfish, flyingsquirrel, fossa, fowl, " +
                        "fox, frog, fruitbat, fruitfly, fugu, galagos, Galapagosshark, gar, gastropod, gavial, gazelle, gecko, gerbil, " +
                        "Germanshepherd, giantsquid, gibbon, giraffe, Glyptodon, gnat, gnu, goat, goldeneagle, goldenretriever, " +
                        "goldfinch, goldfish, goose, gopher, gorilla, grasshopper, graywhale, greyhound, grizzlybear, groundhog, grouper, " +
                        "grouse, grub, guinea pig, gull, hammerheadshark, hamster, hare, harpseal, hatchetfish, Hawaiiangoose, hawk, " +
                        "hedgehog, hen, hermitcrab, heron, herring, hippo, hippopotamus, honeybee, hornet, horse, housefly, " +
                        "howlermonkey, hummingbird, husky, hyena, Hyracotherium, hyrax, ibis, Ichthyornis, Ichthyosaurus, iguana, " +
                        "Iguanodon, imago, impala, Indianelephant, insect, insectivores, Irishsetter, isopod, JackRussellterrier, " +
                        "jaguar, Janenschia, Japanesecrane, javelina, jay, jellyfish, jerboa, junebug, junco, kakapo, kangaroo, " +
                        "kangaroorat, karakul, Kentrosaurus, killerwhale, kingcobra, kingcrab, kinkajou, knobbedwhelk, koala, " +
                        "kookaburra, krill, Kronosaurus, Kudu, Labradorretriever, ladybug, lagomorph, lanternfish, larva, leafcutterant, " +
                        "lemming, lemonshark, lemur, leopard, lightningbug, limpet, lion, Liopleurodon, lizard, llama, lobster, locust, " +
                        "loggerheadturtle, longhorn, loon, lorikeet, loris, louse, luminous shark, lunamoth, macaque, macaw, mackerel, " +
                        "Macrauchenia, maggot, makoshark, mallardduck, mammal, mammoth, manatee, mandrill, mamba, mantaray, mantis, " +
                        "marmot, marsupial, mastiff, mastodon, meadowlark, mealworm, meerkat, Megalodon, merganser, midge, migrate, " +
                        "millipede, mink, minnow, mice, mockingbird, moa, mockingbird, mole, mollusk, monarchbutterfly, mongoose, " +
                        "monkey, monotreme, moose, morayeel, Morganucodon, morphobutterfly, mosquito, moth, mountainlion, mouse, " +
                        "mudpuppy, muskrat, mussels, mustelids, nabarlek, molerat, nandu, narwhal, nautilus, nightingale, numbat, " +
                        "nutria, nymph, ocelot, octopus, okapi, sheepdog, opossum, orangutan, orca, Ornithomimus, oropendola, " +
                        "Orthacanthus, oryx, otter, Oviraptor, owl, ox, oxpecker, oyster, panda, pangolin, panther, parakeet, " +
                        "parrot, peacock, peafowl, pekingese, pelican, penguin, petrel, pig, pigeon, pika, pillbug, pinnipeds, " +
                        "piranha, plankton, platybelodon, platypus, plover, polarbear, polliwog, pomeranian, pompano, poodle, porcupine, porpoise, " +
                        "prayingmantis, primates, Proboscideans, pronghorn, protozoan, pug, puma, pupa, pupfish, python, Quaesitosaurus, quagga, " +
                        "quail, quetzal, quokka, quoll, rabbit, raccoon, rat, rattlesnake, ray, redhoodedduck, reptile, rhea, rhino, " +
                        "rhinoceros, ringtailpossum, riverotter, roadrunner, roach, robin, rockdove, rodent, rooster, rottweiler, roundworm, " +
                        "sailfish, salamander, salmon, sandpiper, scallop, scorpion, seaanemone, seacow, seahorse, seal, seaotter, seastar, " +
                        "seaturtle, seaurchin, seaworm, serval, shark, sheep, shrew, shrimp, siamang, Siberianhusky, silkworm, silverfish, " +
                        "skink, skipper, skunk, sloth, Smilodon, snail, snake, snapper, snappingturtle, snowgoose, snowleopard, snowyowl, " +
                        "softshellturtle, sparrow, spider, sponge, spottedowl, springtail, squid, squirrel, starfish, starling, Stegosaurus, " +
                        "stingray, stonefly, stork, sugarglider, sunfish, swan, swift, swordfish, tadpole, tamarin, tanager, tapir, " +
                        "tarantula, tarpon, tarsier, Tasmaniandevil, Tasmaniantiger, termite, tern, terrier, Teratosaurus, Thecodontosaurus, " +
                        "threshershark, thrip, tiger, tigershark, toad, Torosaurus, tortoise, toucan, Trachodon, treefrog, treeshrew, " +
                        "treesparrow, Triceratops, Trilobite, Troodon, trout, trumpeterswan, tuatara, tuna, tundrawolf, turkey, " +
                        "turtle, Tyrannosaurusrex, Ultrasaurus, umbrellabird, ungulates, uniramians, urchin, Utahraptor, valleyquail, " +
                        "vampirebat, veiledchameleon, Velociraptor, vertebrates, viper, Vulcanodon, walrus, wasp, waterbug, watermoccasin, " +
                        "waterstrider, weasel, whale, whaleshark, whelk, whippet, whipscorpion, Bengaltiger, whitetiger, wildcat, " +
                        "wilddog, wildebeest, wolf, wombat, woodchuck, woodpecker, worm, xenops, yellow mealworm, yellowmongoose, " +
                        "Yorkshireterrier, zebra, zebrabullheadshark";
                // The last seeding step for the English set.
                insertWords(tiere.split(", "), catId, false);
            }
        }
    }

    /**
     * Returns the index of the last background-selection
     */
    public int getBackground() {
        // 0 is the fallback returned when no row exists; it is also the value written as the
        // default row.
        int val = 0;
        final String sql = "SELECT value FROM admin WHERE var='background'";
        Cursor c = runQuery(sql);
        // The value is stored as text, and getInt reads it as a number through SQLite's
        // conversion; for example, a stored '2' returns 2.
        if (c.moveToNext()) {
            val = c.getInt(0);
            c.close();
        } else {
            // The cursor is closed before the insert runs on the same handle. The default row
            // created here is what later lets setBackground's UPDATE take effect.
            c.close();
            // Insert default record
            executeSql("INSERT INTO admin (var, value) VALUES ('background', '" + String.valueOf(0) + "')");
        }
        // Returns the stored index, or 0 on the call that created the default row.
        return val;
    }

    /**
     * Returns a category-id, 0 if the category does not exist
     */
    public int getCategoryId(String str, boolean de) {
        // 0 means "not found". autoincrement ids start at 1, so 0 never collides with a real
        // category id.
        int id = 0;
        String table = "kategorien";
        if (!de)
            table = "kategorien_en";
        // The table name comes from the language flag; only the category name is bound as a
        // parameter. LIMIT 1 reads a single row even if a name occurs twice.
        final String sql = "SELECT _id FROM " + table + " WHERE name=? LIMIT 1";

        // String.valueOf turns a null name into the text "null", which is then looked up as an
        // ordinary category name.
        Cursor c = database.rawQuery(sql, new String[]{String.valueOf(str)});
        if (c.moveToNext()) {
            id = c.getInt(0);
        }
        c.close();
        return id;
    }

    /**
     * Returns an Array-List with requested number of words. Optionally the
     * selection can be limited to one category. 0 as Category-ID returns all
     * categories
     */
    public ArrayList getRandomWords(int catId, boolean de, int number) {
        // The list holds at most number names and fewer if the table or category has fewer rows;
        // it is empty if nothing matches.
        ArrayList list = new ArrayList();

        String table = "wort";
        if (!de)
            table = "wort_en";
        // The language flag picks wort or wort_en, so catId must come from the category table of
        // the same language.
        String sql = "SELECT name FROM " + table;

        // Add category-selector if a valid id was given
        if (catId > 0) {
            // The id is quoted, but cat_id has NUMERIC affinity, so SQLite compares it as a
            // number. Example: catId 2 with de true gives "SELECT name FROM wort WHERE cat_id='2'
            // ORDER BY RANDOM() LIMIT 10" when number is 10.
            sql += " WHERE cat_id='" + String.valueOf(catId) + "'";
        }
        // RANDOM() shuffles the matching rows before LIMIT cuts them. In SQLite, LIMIT 0 returns
        // no rows and a negative LIMIT means no limit, so number -1 returns every matching word.
        sql += " ORDER BY RANDOM() LIMIT " + String.valueOf(number);

        Cursor c = runQuery(sql);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        // The cursor is closed only after every row has been copied into the list.
        c.close();
        return list;
    }

    /**
     * Stores the selected background to the database
     */
    public void setBackground(int i) {
        // Only updates an existing row. If getBackground has never run, no background row exists
        // and the call changes nothing.
        executeSql("UPDATE admin SET value='" + String.valueOf(i) + "' WHERE var='background'");
    }

    /**
     * Stores the name of the last theme to the database
     */
    public void setLastTheme(String str) {
        // The value is bound as a parameter, so the name may contain quotes. Like setBackground,
        // it only updates an existing row, which getLastTheme creates; a null name is stored as
        // the text "null".
        database.execSQL("UPDATE admin SET value=? WHERE var='last_thema'", new Object[]{String.valueOf(str)});
    }

    /**
     * Takes an array of words and inserts it to the database as a list of
     * words
     */
    @SuppressLint("DefaultLocale")
    public void insertWords(String[] w, int catId, boolean de) {
        // The language flag selects the target table; catId is stored as given and is not checked
        // against any category table.
        String table = "wort";
        if (!de)
            table = "wort_en";
        // InsertHelper compiles one insert statement for the table and reuses it for every entry.
        // The column indexes are looked up once here and bound for each row.
        DatabaseUtils.InsertHelper iH = new DatabaseUtils.InsertHelper(
                database, table);
        int word = iH.getColumnIndex("name");
        int cat = iH.getColumnIndex("cat_id");
        try {
            for (String entry : w) {
                // Sanitizing runs before the length check, so an entry made up mostly of quotes or
                // semicolons can shrink below three characters and be skipped. A null entry
                // becomes "" and is skipped.
                entry = sanitize(entry);
                // Skip entries shorter than three characters
                if (entry.length() >= 3) {
                    // Words are stored as uppercase
                    entry = entry.toUpperCase();
                    // Clears the bindings of the previous row, so no value carries over from one
                    // entry to the next.
                    iH.prepareForInsert();
                    iH.bind(word, entry);
                    iH.bind(cat, catId);

                    // Each kept entry runs as its own insert; no transaction is opened here.
                    iH.execute();
                }
            }
        } finally {
            // Releases the compiled statement even if an insert threw partway through the array;
            // rows already inserted stay in the table.
            iH.close();
        }
    }

    /**
     * Returns the name of the last selected theme
     */
    public String getLastTheme() {
        // The same default value is both returned and stored when no last_thema row exists yet.
        String val = "";
        final String sql = "SELECT value FROM admin WHERE var='last_thema'";
        Cursor c = runQuery(sql);
        // A stored NULL value would be returned as null by getString; rows written by this class
        // always hold text.
        if (c.moveToNext()) {
            val = c.getString(0);
            c.close();
        } else {
            // As in getBackground, the cursor is closed before the insert, and the row created
            // here is what setLastTheme later updates.
            c.close();
            // Insert empty record
            executeSql("INSERT INTO admin (var, value) VALUES ('last_thema', '" + val + "')");
        }
        return val;
    }

    /**
     * Returns the admin-value according to the given var
     */
    public String getAdminValue(String var) {
        // The key is bound as a parameter. LIMIT 1 returns a single value even if the key occurs
        // in several rows.
        String sql = "SELECT value FROM admin WHERE var=? LIMIT 1";
        String back = "";
        try {
            // String.valueOf maps a null key to the text "null", so the query itself always gets a
            // non-null argument.
            Cursor c = database.rawQuery(sql, new String[]{String.valueOf(var)});
            if (c.moveToFirst()) {
                back = c.getString(0);
            }
            c.close();
        } catch (Exception e) {
            // Any failure is logged, and the initial value of back is returned, the same result as
            // a missing key.
            DebugLog.log("could not get admin-value (" + var + ")");
        }
        return back;
    }

    /**
     * Executes an SQL statement that returns no data
     */
    public void executeSql(String str) {
        // Runs the statement as given; callers build the text themselves, and some embed values
        // directly in the SQL string.
        database.execSQL(str);
    }

    /**
     * Initializes the category-table on the first run of the app
     */
    public void initCategories(boolean de) {
        // Each language has its own "done" flag in admin, so German and English are seeded
        // separately, and each at most once per database.
        if (de) {
            final String adminVar = "init_done";
            // Only run this code on first start
            Cursor c = runQuery("SELECT value FROM admin WHERE var='" + adminVar + "'");
            if (!c.moveToNext()) {
                c.close();
                // Mark the initialization as done
                executeSql("INSERT INTO admin (var, value) VALUES ('" + adminVar + "', 'done')");

                // On an empty category table, autoincrement gives these names ids 1 to 6 in array
                // order. seedWords looks categories up by name, so it does not depend on these
                // ids.
                final String[] categories = {"L\u00e4nder", "Tiere", "Werkzeuge", "St\u00e4dte", "Internet / IT",
                        "Vornamen"};

                for (String cat : categories) {
                    // The names contain no quote characters, which the inline literal requires.
                    database.execSQL("INSERT INTO kategorien (name) VALUES ('" + cat + "')");
                }

                // Runs only in the same call that inserted the flag and the categories, so the
                // words are added only once.
                seedWords(de);
            } else {
                c.close();
            }
        } else {
            // EN-Categories
            final String adminVar = "init_done_en";
            // Only run this code on first start
            Cursor c = runQuery("SELECT value FROM admin WHERE var='" + adminVar + "'");
            // Same first-run check as the German branch, but keyed on init_done_en.
            if (!c.moveToNext()) {
                c.close();
                // Mark the initialization as done
                executeSql("INSERT INTO admin (var, value) VALUES ('" + adminVar + "', 'done')");

                // On an empty kategorien_en table, autoincrement gives these names ids 1 to 5 in
                // array order. seedWords looks categories up by name, so it does not depend on
                // these ids.
                final String[] categories = {"Countries", "Animals", "Cities",
                        "Internet / IT", "Forenames"};

                for (String cat : categories) {
                    database.execSQL("INSERT INTO kategorien_en (name) VALUES ('" + cat + "')");
                }

                // Seeds only the English tables, because de is false in this branch.
                seedWords(de);
            } else {
                c.close();
            }
        }
    }

    /**
     * Checks if the app is licensed
     */
    public boolean isLicensed() {
        // The stored value is compared with a fixed token, ignoring case. A missing row yields the
        // empty string from getAdminValue, so the result is then false.
        final String sql = "db_wortsuche_c";
        return getAdminValue(sql).equalsIgnoreCase("ta4kln43sm49kfflieuq9l");
    }

    /**
     * Helper to run an SQL-query and return the result
     */
    public Cursor runQuery(String str) {
        // The caller owns the returned cursor and must close it, as every caller in this class
        // does.
        return database.rawQuery(str, null);
    }

    /**
     * Returns the database-version
     */
    public String getDbVersion() {
        // "0" is the fallback for a missing row; it never equals the current version, so the
        // constructor then writes the stamp.
        String val = "0";
        final String sql = "SELECT value FROM admin WHERE var='db_version'";
        Cursor c = runQuery(sql);
        if (c.moveToNext()) {
            val = c.getString(0);
        }
        c.close();
        return val;
    }

    /**
     * Returns an ArrayList with all category-names including "Alles" on index
     * 0. This list can be used to display the open categories in the menu.
     */
    public ArrayList getCategoryNames(boolean de) {
        // The first entry stands for "every category" and the category names follow from index 1,
        // so a menu position is one higher than the name's position in the sorted table.
        ArrayList list = new ArrayList();

        String table = "kategorien";
        if (de)
            list.add("Alles");
        else {
            list.add("All");
            // The table name becomes kategorien_en for English; the German branch keeps
            // kategorien.
            table = table + "_en";
        }
        // Sorting on lower(name) keeps names that differ only in letter case next to each other in
        // the menu.
        String sql = "SELECT name FROM " + table + " ORDER BY lower(name) ASC";

        Cursor c = runQuery(sql);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    /**
     * Removes quotes, semicolons and the literal sequence "\|" from a string;
     * null becomes an empty string
     */
    public String sanitize(String str) {
        // Examples: "O'Neil" becomes "ONeil" and "a;b" becomes "ab". insertWords calls this before
        // its length check.
        if (str == null) {
            str = "";
        } else {
            str = str.replace("'", "");
            str = str.replace("\"", "");
            // String.replace works on literal text, not a regex, so this removes the two-character
            // sequence backslash-pipe and leaves a lone pipe in place.
            str = str.replace("\\|", "");
            str = str.replace(";", "");
        }
        return str;
    }

    /**
     * Closes the database
     */
    public void close() {
        // Any exception from closing is swallowed. Later calls on this instance then use a closed
        // database, which the Android SQLite classes reject with an exception.
        try {
            database.close();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the license-state to active or inactive
     */
    public void setLicensed(boolean b) {
        // The delete runs first, so at most one license row exists. With b set to false no row is
        // left, and isLicensed returns false.
        final String var = "db_wortsuche_c";
        executeSql("DELETE FROM admin WHERE var='" + var + "'");
        if (b) {
            // Writes the same fixed token that isLicensed compares against.
            final String val = "ta4kln43sm49kfflieuq9l";
            executeSql("INSERT INTO admin (var, value) VALUES ('" + var + "', '" + val + "')");
        }
    }

}
