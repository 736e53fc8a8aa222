package stubserver;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server stand-in's database: a fresh in-memory H2 database per server, made from
 * stubserver/schema.sql and seed.sql on the class path. Identifiers keep their case, so a column
 * named like a JSON key (fld_PartyName) comes back under that key. Values always go in as parameters.
 */
public final class Db {

    private static final AtomicInteger COUNT = new AtomicInteger();
    private final Connection con;

    Db() throws SQLException {
        // The driver is called directly, not through DriverManager, so that it also works from a test's own class loader.
        con = new org.h2.Driver().connect("jdbc:h2:mem:stubserver" + COUNT.incrementAndGet()
                + ";DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new Properties());
        try (Statement s = con.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:stubserver/schema.sql' CHARSET 'UTF-8'");
            s.execute("RUNSCRIPT FROM 'classpath:stubserver/seed.sql' CHARSET 'UTF-8'");
            // Each part of the app keeps its own tables and rows in stubserver/<part>.sql, run after the base.
            for (String part : StubServer.PARTS) {
                if (Db.class.getResource("/stubserver/" + part + ".sql") != null) {
                    s.execute("RUNSCRIPT FROM 'classpath:stubserver/" + part + ".sql' CHARSET 'UTF-8'");
                }
            }
        }
    }

    /** Every row as a map from column label to its value as text (null stays null, a BLOB its bytes); timestamps as "yyyy-MM-dd HH:mm:ss", dates as "yyyy-MM-dd". */
    public synchronized List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    row.put(md.getColumnLabel(i), v == null ? null : v instanceof Blob b ? b.getBytes(1, (int) b.length())
                            : v instanceof Timestamp ? v.toString().substring(0, 19)
                            : v instanceof BigDecimal d ? d.toPlainString() : v.toString());
                }
                rows.add(row);
            }
            return rows;
        }
    }

    /** The first row, or null. */
    public Map<String, Object> row(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> rows = rows(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first column of the first row, or null. */
    public Object value(String sql, Object... args) throws SQLException {
        Map<String, Object> row = row(sql, args);
        return row == null ? null : row.values().iterator().next();
    }

    /** Runs an INSERT, UPDATE or DELETE and returns the number of rows changed. */
    public synchronized int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    /** Runs an INSERT and returns the generated key. */
    public synchronized long insert(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                keys.next();
                return keys.getLong(1);
            }
        }
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    synchronized void close() {
        try {
            con.close();
        } catch (SQLException ignored) {
        }
    }
}
