// Stand-in for the business-service foundation (host that loads and publishes the services):
// media objects kept in table F00165 (object name OBNM, key TXKY, sequence MOSEQN, type GTMOTYPE,
// item name GTITNM, file name GTFILENM, content MODATA). A numeric MO type is stored as it is,
// any other (FILE, URL) as 5.
package oracle.e1.bssvfoundation.services;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.Context;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.connection.IConnection;
import oracle.e1.bssvfoundation.exception.MOServiceException;

public class MOService implements IMOService {
    private final Context host;

    public MOService(Context host) { this.host = host; }

    public void insert(IContext context, IConnection connection, MOInfo mo) throws MOServiceException {
        if (mo.getSzMoName() == null || mo.getSzMoKey() == null) throw new MOServiceException("MO name and key are required");
        int type = mo.getSzMoType() != null && mo.getSzMoType().trim().matches("\\d+") ? Integer.parseInt(mo.getSzMoType().trim()) : 5;
        Connection c = host.connectionFor(connection).getJdbcConnection();
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO bssv.f00165 (obnm, txky, moseqn, gtmotype, gtitnm, gtfilenm, \"user\", upmj, modata)"
                + " SELECT ?, ?, COALESCE(MAX(moseqn), 0) + 1, ?, ?, ?, ?, CURRENT_DATE, ? FROM bssv.f00165 WHERE obnm = ? AND txky = ?")) {
            ps.setString(1, mo.getSzMoName());
            ps.setString(2, mo.getSzMoKey());
            ps.setInt(3, type);
            ps.setString(4, mo.getSzItemName());
            ps.setString(5, mo.getSzFileName());
            ps.setString(6, mo.getMUpdateUserID());
            ps.setBytes(7, mo.getSzDataAsByteArray());
            ps.setString(8, mo.getSzMoName());
            ps.setString(9, mo.getSzMoKey());
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new MOServiceException(e.getMessage(), e);
        }
    }

    /** The attachments of the object name and key (one sequence number if set), with content when downloading. */
    public ArrayList select(IContext context, IConnection connection, MOInfo mo) throws MOServiceException {
        ArrayList<MOInfo> result = new ArrayList<MOInfo>();
        Connection c = host.connectionFor(connection).getJdbcConnection();
        try (PreparedStatement ps = c.prepareStatement("SELECT moseqn, gtmotype, gtitnm, gtfilenm, modata FROM bssv.f00165"
                + " WHERE obnm = ? AND txky = ? AND (? = 0 OR moseqn = ?) ORDER BY moseqn")) {
            ps.setString(1, mo.getSzMoName());
            ps.setString(2, mo.getSzMoKey());
            ps.setInt(3, mo.getMoSeqNo());
            ps.setInt(4, mo.getMoSeqNo());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    MOInfo r = new MOInfo();
                    r.setSzMoName(mo.getSzMoName());
                    r.setSzMoKey(mo.getSzMoKey());
                    r.setMoSeqNo(rs.getInt(1));
                    r.setSzMoType(String.valueOf(rs.getInt(2)));
                    r.setSzItemName(rs.getString(3));
                    r.setSzFileName(rs.getString(4));
                    if (mo.isDownloadMediaObject()) r.setSzData(rs.getBytes(5));
                    result.add(r);
                }
            }
        } catch (SQLException e) {
            throw new MOServiceException(e.getMessage(), e);
        }
        return result;
    }
}
