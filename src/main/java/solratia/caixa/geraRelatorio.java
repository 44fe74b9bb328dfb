package solratia.caixa;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.view.JasperViewer;

public class geraRelatorio {
	private static final long serialVersionUID = 1L;
	

	/**
	 * Returns an empty string once the report is exported or shown, otherwise a message. A return
	 * inside the finally block replaces any return already pending from its catch, hence the
	 * suppressed warning.
	 */
	@SuppressWarnings("finally")
	public String gerarRelatorio(final Rectangle Tamanho,String Sql,String NOME_EMPRESA,String NOME_RELATORIO,String COD_INI,String COD_FIM,String DATA_INI,String DATA_FIM,String HORA_INI,String HORA_FIM,String Tipo, String NomeRelatorio) throws JRException,Exception {
		ResultSet rs = null;

		try {
			Statement stm = Caixa.con.createStatement();
			rs = stm.executeQuery(Sql);
		}
		catch(Exception e){
			System.out.println(Sql+"\n"+e.toString());
			return e.getMessage();
		}
		// Only reached when the query ran: its failure has already returned the message above
		{
			JasperPrint ArquivoJRPrint = null;
			try {
				JRResultSetDataSource jrRS = new JRResultSetDataSource(rs);
				
				// Keys must match the parameter names declared in the compiled report.
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("NOME_EMPRESA", NOME_EMPRESA);
				parameters.put("TIP_LANCAM_1", Caixa.TIP_LANCAM_1);
				parameters.put("TIP_LANCAM_2", Caixa.TIP_LANCAM_2);
				parameters.put("NOME_RELATORIO", NOME_RELATORIO);
				parameters.put("COD_INI", COD_INI);
				parameters.put("COD_FIM", COD_FIM);
				parameters.put("DATA_INI", DATA_INI);
				parameters.put("DATA_FIM", DATA_FIM);
				parameters.put("HORA_INI", HORA_INI);
				parameters.put("HORA_FIM", HORA_FIM);
				
				// For NomeRelatorio "X" this loads "/Relatorios/X.jasper" from the classpath.
				try (InputStream ArquivoJasper= this.getClass().getResourceAsStream("/Relatorios/"+NomeRelatorio+".jasper")) {
					ArquivoJRPrint = JasperFillManager.fillReport(ArquivoJasper,parameters, jrRS);
				}
			}
			catch(Exception e2){
				System.out.println(e2.toString());
				return e2.getMessage();
			}
			finally {
				// The report is filled (or failed): closing the statement also closes rs
				rs.getStatement().close();
				if(ArquivoJRPrint == null)
				{
					// filling failed: the error message from the catch is returned
				}
				else if(ArquivoJRPrint.getPages().isEmpty())
				{
					return "N\u00e3o dados para gerar o relat\u00f3rio";
				}
				else if(Tipo.equals("PDF"))
				{
					// Reached only when Tipo equals "PDF" exactly, case included; the file is
					// written as NomeRelatorio + ".pdf", relative to the working directory.
					JRExporter ExportaPDF = new JRPdfExporter();
					ExportaPDF.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, NomeRelatorio+".pdf");
					ExportaPDF.setParameter(JRExporterParameter.JASPER_PRINT, ArquivoJRPrint);
					ExportaPDF.exportReport();
				}
				else
				{
					// Any other Tipo opens a viewer; false keeps closing it from exiting the
					// application.
					final JasperViewer JRViewer= new JasperViewer(ArquivoJRPrint,false);
					JRViewer.setDefaultCloseOperation(JasperViewer.DISPOSE_ON_CLOSE);
					JRViewer.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(Caixa.IconeP)));
					JRViewer.setBounds(Tamanho);
					JRViewer.setTitle(NOME_RELATORIO);
					JRViewer.setVisible(true);
				}
			}
		}
		return "";
	}
}
