package solratia.caixa;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Abre a conexão com o banco de dados. BancoDados é a URL JDBC lida da primeira linha do
 * BDCaixa.ini, por exemplo jdbc:firebirdsql://localhost:3050//caminho/caixa.fdb?user=U&password=S
 */
public class Conecta {

	public static Connection getConnection(String BancoDados) throws Exception {
		return DriverManager.getConnection(BancoDados);
	}
}
