/*
 * Starts the cash-register application and holds the static state and helpers that the rest of the
 * program shares. main reads a connection string from the first line of a file, opens the shared
 * connection `con` through Conecta, loads the company name, then calls IniciaCaixa to load this
 * register's name and entry-type names. After that it shows the main menu with most options
 * disabled and opens a modal Login window. Every query helper uses `con` and reports failures
 * through ExecMenuP.Questao, so they work only after main has connected. The list builders run a
 * COUNT query to size their arrays, then fill rows by the ResultSet row number.
 */
package solratia.caixa;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Calendar;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * @(#)Caixa.java
 *
 * Classe Inicializadora do aplicativo Caixa.
 * Armazena variï¿½veis globais e funï¿½ï¿½es mais utilizadas nos mï¿½dulos do aplicativo.
 */

public class Caixa {
 /* Variï¿½veis Globais do aplicativo */
  public static String NOME_EMPRESA = "CAIXA";
  /**
   * Register code concatenated directly into the SQL of IniciaCaixa, listaLancamentos and
   * listaContasLancamentos, so it must hold a plain number.
   */
  public static String COD_CAIXA = "1";
  /**
   * Filled by IniciaCaixa from the CAIXA row and shown in ExecMenuP.jNomeCaixa.
   */
  public static String NOME_CAIXA = null;
  public static String COD_USUAR = null;  // login
  /* Tipos de Lanï¿½amentos nome */
  public static String TIP_LANCAM_0 = null;
  /**
   * Display names of the three entry types, taken by IniciaCaixa from TIPO_LANCAMENTOS through the
   * register's TIP_LANCAM_0..2 columns; null until then.
   */
  public static String TIP_LANCAM_1 = null;
  public static String TIP_LANCAM_2 = null;
  /* Tipos de Lanï¿½amentos cï¿½digos */
  public static String COD_TIP_LANCAM_0 = "0";
  /**
   * Compared with CONTAS.TIPO_CONTA in the account lists to turn a type code into one of the names
   * above.
   */
  public static String COD_TIP_LANCAM_1 = "1";
  public static String COD_TIP_LANCAM_2 = "2";
  /* Index de Tipos de Lanï¿½amentos */
  public static int IDX_TIP_LANCAM_0 = -1;
  /**
   * Positions of the types in the combo filled by carregaTipoLancamentos; -1 until IniciaCaixa
   * sets them to 0, 1 and 2.
   */
  public static int IDX_TIP_LANCAM_1 = -1;
  public static int IDX_TIP_LANCAM_2 = -1;
  /* Index de grupo de Lanï¿½amentos mï¿½nimos */
  public static int IDX_MIN_LANCAM_0 = -1;
  /**
   * IniciaCaixa sets these to 0, 4 and 4.
   */
  public static int IDX_MIN_LANCAM_1 = -1;
  public static int IDX_MIN_LANCAM_2 = -1;
  /* DEMONSTRAï¿½ï¿½O - Quantidade de registros om a verso demo */
  public static boolean noDEMO = true;
  public static int maxDEMO = 100;
  public static String CodigoSelec = null;
  /* Conexï¿½o */
  public static Connection con = null;
  /* Fonte Padrï¿½o dos relatï¿½rios */
  public static Font FonteRelatorio = new Font("Courier New", Font.PLAIN, 12);

  /**
   * Paths that start with a slash, so they resolve from the classpath root when loaded as
   * resources.
   */
  public static String IconeP = "/Imagens/IconeP.gif";
  public static String IconeQuestao = "/Imagens/IconeQuestao.png";
  public static String IconeAlerta = "/Imagens/IconeAlerta.png";

  /* Janelas executadas pelo main */
  public static Login ExecLogin = null;
  /* Janelas executadas sob demanda */
  public static MenuP ExecMenuP = new MenuP();

  /**
   * Startup sequence: connection, company, register, menu, then login. Any failure shows a message
   * and ends the JVM with status 0.
   */
  public static void main(String[] args) {
   System.out.println("Iniciando aplicativo...");
   String BancoDados = null;
   try{
    // The first argument names the file holding the connection string; without arguments
    // BDCaixa.ini in the working directory is used.
    if (args.length >= 1) {
     BancoDados = args[0];
    }else{
       BancoDados = "BDCaixa.ini";
    }
    FileReader Arquivo = new FileReader(BancoDados);
    BufferedReader BufferSql = new BufferedReader(Arquivo);
    // Only the first line is read; BancoDados now holds the connection string rather than the file
    // name.
    BancoDados = BufferSql.readLine();
    BufferSql.close();
    // The finally block runs only after a successful connection, because on failure System.exit
    // halts the JVM before control reaches it.
    try {
     con = Conecta.getConnection(BancoDados);
    } catch (Exception e) {
     ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao conectar banco de dados!");
     System.exit(0);
    } finally {
     /* Carregar Dados da Empresa */
     String Sql = "SELECT NOME_ESTAB "
       + "  FROM ESTABELECIMENTO "
       + " WHERE COD_ESTAB = 1;";
     // Size 2 because lerTabela writes columns from index 1, leaving index 0 unused.
     String[] Dados = new String[2];
     try {
      if (!lerTabela(Sql, 1, Dados)) {
       ExecMenuP.Questao.showMsg(ExecMenuP, "Empresa não cadastrada!");
       System.exit(0);
      }else{
       NOME_EMPRESA = Dados[1];
      }
     } catch (Exception e) {
      ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao iniciar aplicativo - Empresa!");
      e.printStackTrace();
      System.exit(0);
     }
     // IniciaCaixa needs `con` and ExecMenuP, so it can run only at this point.
     if (!IniciaCaixa()) {
      ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao iniciar aplicativo - Caixa!");
      System.exit(0);
     } 
     ExecMenuP.setTitle(NOME_EMPRESA);
     // These options stay disabled until the login grants access.
     ExecMenuP.ItemControleLancamentos.setEnabled(false);
     ExecMenuP.ItemControleContas.setEnabled(false);
     ExecMenuP.OpcaoRelatorio.setEnabled(false);

     ExecMenuP.ItemListaLancamentos.setEnabled(false);

     ExecMenuP.OpcaoAdm.setEnabled(false);
     ExecMenuP.ItemControleUsuarios.setEnabled(false);
     ExecMenuP.setVisible(true);

     // The login window is sized from the menu frame, which must already be visible so its size is
     // known.
     Login Login1 = new Login(ExecMenuP.getWidth(), ExecMenuP.getHeight());
     // Being modal, setVisible below blocks main until the login window closes.
     Login1.setModal(true);
     Login1.jCodCaixa.setText(COD_CAIXA);
     Login1.jCodAcesso.selectAll();
     Login1.jCodAcesso.requestFocus();
     Login1.setVisible(true);
    }
   } catch (Exception e) {
    System.out.println("Falha ao iniciar aplicativo: ");
    e.printStackTrace();
    ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao iniciar aplicativo!");
    System.exit(0);
   }
  } // Main

  /**
   * Loads the CAIXA row for COD_CAIXA and resolves the names of its three entry types through
   * scalar subqueries. It returns false when the row is missing or the query fails.
   */
  public static boolean IniciaCaixa() {
   String Sql = new StringBuffer("SELECT C.COD_CAIXA, C.NOME_CAIXA, ").append(""
           + "(SELECT TP.NOME_TLANCA "
           + "FROM TIPO_LANCAMENTOS TP "
           + "WHERE TP.TIP_LANCAM = C.TIP_LANCAM_0 ) AS TIP_LANCAM_0, ").append(""
           + "(SELECT TP.NOME_TLANCA "
           + "FROM TIPO_LANCAMENTOS TP "
           + "WHERE TP.TIP_LANCAM = C.TIP_LANCAM_1 ) AS TIP_LANCAM_1, ").append(""
           + "(SELECT TP.NOME_TLANCA "
           + "FROM TIPO_LANCAMENTOS TP "
           + "WHERE TP.TIP_LANCAM = C.TIP_LANCAM_2 ) AS TIP_LANCAM_2 "
           + "FROM CAIXA C ").append(""
           + "WHERE C.COD_CAIXA = ").append(COD_CAIXA).append(" ;").toString();
   try {
    // Six slots for five columns, since lerTabela fills indexes 1 to 5: code, name, then the three
    // type names.
    String[] Dados = new String[6];
    // When lerTabela fails it has already shown its own message, so this message follows it.
    if (!lerTabela(Sql, 5, Dados)) {
     ExecMenuP.Questao.showMsg(ExecMenuP, "Caixa selecionado não cadastrado!");
     return false;
    } else {
     NOME_CAIXA = Dados[2];
     TIP_LANCAM_0 = Dados[3];
     TIP_LANCAM_1 = Dados[4];
     TIP_LANCAM_2 = Dados[5];
     COD_TIP_LANCAM_0 = "0";
     COD_TIP_LANCAM_1 = "1";
     COD_TIP_LANCAM_2 = "2";
     // The type codes and indexes are reset to fixed values here, not read from the database.
     IDX_TIP_LANCAM_0 = 0;
     IDX_TIP_LANCAM_1 = 1;
     IDX_TIP_LANCAM_2 = 2;
     IDX_MIN_LANCAM_0 = 0;
     IDX_MIN_LANCAM_1 = 4;
     IDX_MIN_LANCAM_2 = 4;
     ExecMenuP.jNomeCaixa.setText(NOME_CAIXA);
     return true;
    }
   } catch(Exception e){
    return false;
   }
  } // IniciaCaixa
  
  /**
   * Builds rows of four strings (account code, "name - (COD_AGRUP)", formatted value, description)
   * for one entry group and type, ordered by COD_LANCAM. The array has at least MinLinhas rows:
   * with no entries every row is four empty strings; with some entries the rows after the last
   * entry keep four nulls. For example, NumLinhas "10" and three entries give ten rows, of which
   * rows 3 to 9 are null-filled.
   */
  public static Object[][] listaLancamentos(String CodGrupoL, String TipoLancam, String NumLinhas) {
   int MinLinhas = 6;
   // A blank or non-numeric NumLinhas keeps the default of 6 rows.
   if(validaNumeroX(NumLinhas)){
    MinLinhas = Integer.parseInt(NumLinhas.trim());
   }
   Object[][] ListaLancamentos = null;
   String Sql = "";
   try {
    // A blank group code is searched as "0".
    if(CodGrupoL.trim().equals("")){
     CodGrupoL = "0";
    }
    Sql = new StringBuffer("SELECT COUNT(*) FROM LANCAMENTOS L, CONTAS C, TIPO_LANCAMENTOS TL ").append(""
            + "WHERE L.COD_CAIXA  = ").append(COD_CAIXA).append(" ").append(""
            + "AND L.COD_CONTA = C.COD_CONTA AND L.TIP_LANCAM = TL.TIP_LANCAM ").append(""
            + "AND L.COD_GRUPOL = ? AND L.TIP_LANCAM = ?;").toString();
    PreparedStatement stm = con.prepareStatement(Sql);
    stm.setString(1, CodGrupoL.trim());
    stm.setString(2, TipoLancam);
    ResultSet rs = stm.executeQuery();
    int Linhas = 0;
    if (rs.next()) {
     Linhas = rs.getInt(1);
    }
    stm.close();
    if (Linhas == 0) {
     ListaLancamentos = new Object[MinLinhas][4];
     for (int Linha = 0; Linha < MinLinhas; Linha++) {
      ListaLancamentos[Linha] = new Object[]{
       "", "", "", ""
      };            
     } // for     
     return ListaLancamentos;
    } else {
      if(Linhas > MinLinhas){
       ListaLancamentos = new Object[Linhas][4];
      }else{
       ListaLancamentos = new Object[MinLinhas][4];
      }
     Sql = new StringBuffer("SELECT L.COD_CONTA, C.NOME_CONTA, C.COD_AGRUP, L.VALOR_LANCAM, L.DESC_LANCAM ").append(""
             + "FROM LANCAMENTOS L, CONTAS C, TIPO_LANCAMENTOS TL ").append(""
             + "WHERE L.COD_CAIXA  = ").append(COD_CAIXA).append(" ").append(""
             + "AND L.COD_CONTA = C.COD_CONTA AND L.TIP_LANCAM = TL.TIP_LANCAM ").append(""
             + "AND L.COD_GRUPOL = ? AND L.TIP_LANCAM = ? ").append(""
             + "ORDER BY L.COD_LANCAM;").toString();
     stm = con.prepareStatement(Sql);
     stm.setString(1, CodGrupoL.trim());
     stm.setString(2, TipoLancam);
     rs = stm.executeQuery();
     while (rs.next()) {
      // getRow is 1-based; this bound stops rows added after the COUNT from writing past the
      // array.
      if (rs.getRow() <= Linhas) {
       ListaLancamentos[rs.getRow() - 1] = new Object[]{
        String.valueOf(rs.getInt(1)),
        new StringBuffer(String.valueOf(rs.getString(2))).append(" - (").append(rs.getString(3)).append(")").toString(),
        FormatN(rs.getFloat(4)),
        rs.getString(5)
       };
      }
     } // while
     stm.close();
     return ListaLancamentos;
    }
   } catch (Exception e) {
    // On failure the method logs the SQL and row counts and returns whatever array was built so
    // far, possibly null.
    System.out.println(new StringBuffer("Sql: ").append(Sql).append("\nNumLinhas: ").append(NumLinhas).append(" MinLinhas: ").append(MinLinhas).toString());
    ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao listar Lançamento!");
   }
   return ListaLancamentos;
  } // listaLancamentos

  /**
   * Lists the accounts whose AGRUP_CONTA equals either argument, ordered by name and then code, as
   * six columns: code as text, name, COD_AGRUP, display label, type name and a Boolean grouping
   * flag. It returns null when no account matches.
   */
  public static Object[][] listaContasLancamentos(String Agrupador, String NAgrupador) {
   Object[][] ListaContas = null;
   String Sql = "";
   try {
    Sql = new StringBuffer("SELECT COUNT(*) FROM CONTAS ").append(""
            + "WHERE ( AGRUP_CONTA = ? ").append(""
            + "OR AGRUP_CONTA = ? ) ").toString();
    PreparedStatement stm = preparaContas(Sql, Agrupador, NAgrupador, null);
    ResultSet rs = stm.executeQuery();
    int Linhas = 0;
    if (rs.next()) {
     Linhas = rs.getInt(1);
    }
    stm.close();
    if (Linhas > 0) {
     ListaContas = new Object[Linhas][6];
     Sql = new StringBuffer("SELECT COD_CONTA, NOME_CONTA, COD_AGRUP, AGRUP_CONTA, TIPO_CONTA FROM CONTAS ").append(""
             + "WHERE ( AGRUP_CONTA = ? ").append(""
             + "OR AGRUP_CONTA = ? ) ").append(""
             + "ORDER BY NOME_CONTA, COD_CONTA").toString();
     stm = preparaContas(Sql, Agrupador, NAgrupador, null);
     rs = stm.executeQuery();
     while (rs.next()) {
      if (rs.getRow() <= Linhas) {
       String AGrupConta = "";
       String NomeAGrupConta = "";
       // AGRUP_CONTA "S" marks a grouping account; a trimmed COD_AGRUP of at most one character
       // labels it as a main group. For example, "1" gives " - Grupo principal" and "1.2" gives "
       // - Agrupador".
       if (rs.getString(4).equals("S")) {
        AGrupConta = "true";
        /* Grupo principal */
        if(rs.getString(3).trim().length() <= 1){
         NomeAGrupConta = " - Grupo principal";
        } else {
         NomeAGrupConta = " - Agrupador";
        }
       } else {
        AGrupConta = "false";
        NomeAGrupConta = "";
       }
       String TipoConta = "";
       // Codes other than types 1 and 2 are shown as the raw TIPO_CONTA text.
       if(rs.getString(5).equals(COD_TIP_LANCAM_1)){
        TipoConta = TIP_LANCAM_1;
       } else if(rs.getString(5).equals(COD_TIP_LANCAM_2)){
        TipoConta = TIP_LANCAM_2;
       } else {
        TipoConta = rs.getString(5);
       }
       ListaContas[rs.getRow() - 1] = new Object[]{
        String.valueOf(rs.getInt(1)), 
        rs.getString(2),
        rs.getString(3),
        new StringBuffer(String.valueOf(rs.getString(2).trim())).append(" - (").append(rs.getString(3).trim()).append(")").append(NomeAGrupConta).toString(),
        TipoConta,
        new Boolean(AGrupConta)};
      }
     }
     stm.close();
     return ListaContas;
    } else {
     return ListaContas;
    }
   } catch (Exception e) {
    System.out.println(new StringBuffer("Sql: ").append(Sql).toString());
    ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao listar contas Lançamento!");
   }
   return ListaContas;
  } // listaContasLancamentos
  
  /**
   * Like listaContasLancamentos, but with five columns (the code as an Integer and no display
   * label) and an optional search. A one-character search matches as a prefix, such as "A%"; a
   * longer one matches anywhere, such as "%ban%". Both NOME_CONTA and COD_AGRUP are compared
   * case-insensitively.
   */
  public static Object[][] listaContas(String Agrupador, String NAgrupador, String Pesquisar) {
   Object[][] ListaContas = null;
   String Sql = "";
   try {
    String Padrao = null;
    if(!Pesquisar.trim().equals("")){
     if(Pesquisar.trim().length() == 1){
      Padrao = new StringBuffer(Pesquisar.trim()).append("%").toString();
     }else{
      Padrao = new StringBuffer("%").append(Pesquisar.trim()).append("%").toString();
     }
     // Pesquisar is reused to hold the SQL fragment; when the search is blank it keeps its
     // original text and adds only whitespace to the statement.
     Pesquisar = "AND ( UPPER(NOME_CONTA) LIKE UPPER(?)  OR UPPER(COD_AGRUP) LIKE UPPER(?) ) ";
    }
    Sql = new StringBuffer("SELECT COUNT(*) FROM CONTAS ").append(""
            + "WHERE ( AGRUP_CONTA = ? ").append(""
            + "OR AGRUP_CONTA = ? ) ").append(Pesquisar).toString();
    // Padrao is non-null exactly when the fragment with two extra placeholders was appended, which
    // keeps the bind count in preparaContas equal to the placeholder count.
    PreparedStatement stm = preparaContas(Sql, Agrupador, NAgrupador, Padrao);
    ResultSet rs = stm.executeQuery();
    int Linhas = 0;
    if (rs.next()) {
     Linhas = rs.getInt(1);
    }
    stm.close();
    if (Linhas > 0) {
     ListaContas = new Object[Linhas][5];
     Sql = new StringBuffer("SELECT COD_CONTA, NOME_CONTA, COD_AGRUP, AGRUP_CONTA, TIPO_CONTA FROM CONTAS ").append(""
             + "WHERE ( AGRUP_CONTA = ? ").append(""
             + "OR AGRUP_CONTA = ? ) ").append(Pesquisar).append(""
             + "ORDER BY NOME_CONTA, COD_CONTA").toString();
     stm = preparaContas(Sql, Agrupador, NAgrupador, Padrao);
     rs = stm.executeQuery();
     while (rs.next()) {
      if (rs.getRow() <= Linhas) {
       String AGrupConta = "";
       if (rs.getString(4).equals("S")) {
        AGrupConta = "true";
       } else {
        AGrupConta = "false";
       }
       String TipoConta = "";
       if(rs.getString(5).equals(COD_TIP_LANCAM_1)){
        TipoConta = TIP_LANCAM_1;
       } else if(rs.getString(5).equals(COD_TIP_LANCAM_2)){
        TipoConta = TIP_LANCAM_2;
       } else {
        TipoConta = rs.getString(5);
       }
       ListaContas[rs.getRow() - 1] = new Object[]{
        new Integer(rs.getInt(1)),
        rs.getString(2),
        rs.getString(3),
        TipoConta,
        new Boolean(AGrupConta)};
      }
     }
     stm.close();
     return ListaContas;
    } else {
     return ListaContas;
    }
   } catch (Exception e) {
    System.out.println(new StringBuffer("Sql: ").append(Sql).toString());
    ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao listar contas para lançamentos!");
   }
   return ListaContas;
  } // listaContas

  /**
   * Binds the two AGRUP_CONTA values to parameters 1 and 2, and binds the pattern to parameters 3
   * and 4 only when one is given. The caller owns the returned statement and closes it.
   */
  private static PreparedStatement preparaContas(String Sql, String Agrupador, String NAgrupador, String Padrao) throws SQLException {
   PreparedStatement stm = con.prepareStatement(Sql);
   stm.setString(1, Agrupador);
   stm.setString(2, NAgrupador);
   if (Padrao != null) {
    stm.setString(3, Padrao);
    stm.setString(4, Padrao);
   }
   return stm;
  } // preparaContas

  /**
   * Adds the three type names in index order 0, 1, 2, matching IDX_TIP_LANCAM_*, and selects type
   * 1 by default.
   */
  public static void carregaTipoLancamentos(JComboBox jSB) {
   jSB.removeAllItems();
   jSB.addItem(TIP_LANCAM_0);
   jSB.addItem(TIP_LANCAM_1);
   jSB.addItem(TIP_LANCAM_2);
   jSB.setSelectedIndex(IDX_TIP_LANCAM_1);
  } // carregaTipoLancamentos

  /**
   * Compares one character at a time, so Caracter must be a single character; a longer one passes
   * indexOf but never matches, and the text comes back unchanged. For example, ("1,50", ",", ".")
   * gives "1.50".
   */
  public static String trocaCaracterPara(String Texto, String Caracter, String Para) {
   String NovoTexto = "";
   if (Texto.indexOf(Caracter) != -1) {
    for (int Posicao = 0; Posicao < Texto.length(); Posicao++) {
     if (Texto.substring(Posicao, Posicao + 1).equals(Caracter)) {
      NovoTexto = new StringBuffer(String.valueOf(NovoTexto)).append(Para).toString();
     } else {
      NovoTexto = new StringBuffer(String.valueOf(NovoTexto)).append(Texto.substring(Posicao, Posicao + 1)).toString();
     }
    }
    return NovoTexto;
   }
   return Texto;
  } // trocaCaracterPara

  /**
   * Swaps two single characters in one pass. For example, "1.234,56" with "." and "," gives
   * "1,234.56"; text holding neither character is returned as is.
   */
  public static String inverteCaracterPara(String Texto, String Caracter1, String Caracter2) {
   String NovoTexto = "";
   if (Texto.indexOf(Caracter1) == -1 && Texto.indexOf(Caracter2) == -1) {
    NovoTexto = Texto;
   } else {
    for (int Posicao = 0; Posicao < Texto.length(); Posicao++) {
     if (Texto.substring(Posicao, Posicao + 1).equals(Caracter1)) {
      NovoTexto = new StringBuffer(String.valueOf(NovoTexto)).append(Caracter2).toString();
     } else if (Texto.substring(Posicao, Posicao + 1).equals(Caracter2)) {
      NovoTexto = new StringBuffer(String.valueOf(NovoTexto)).append(Caracter1).toString();
     } else {
      NovoTexto = new StringBuffer(String.valueOf(NovoTexto)).append(Texto.substring(Posicao, Posicao + 1)).toString();
     }
    }
   }
   return NovoTexto;
  } // inverteCaracterPara

  /**
   * Advances the named database generator by 1 and returns its new value, or 0 when the query
   * fails. The generator name is concatenated into the SQL.
   */
  public static int proximoGenID(String GenID) {
   int Numero = 0;
   try {
    Statement stm = con.createStatement();
    String Sql = new StringBuffer("SELECT GEN_ID(").append(GenID).append(", 1) FROM RDB$DATABASE").toString();
    ResultSet rs = stm.executeQuery(Sql);
    if (rs.next()) {
     Numero = rs.getInt(1);
    }
    stm.close();
   } catch (Exception e) {
    System.out.println(new StringBuffer("GEN_ID: ").append(GenID).append("\n").append(e.toString()).toString());
   }
   return Numero;
  } // GenID

  /**
   * Reads only the first row and stores columns 1 to NumCampos at the same indexes of Dados, which
   * therefore needs length NumCampos + 1. String.valueOf turns an SQL NULL into the text "null".
   * The result is true only when a row exists.
   */
  public static boolean lerTabela(String Sql, int NumCampos, String[] Dados) {
   boolean DadosOk = false;
   try (Statement stm = con.createStatement()) {
    ResultSet rs = stm.executeQuery(Sql);
    if (rs.next()) {
     DadosOk = true;
     for (int Campo = 1; Campo <= NumCampos; Campo++) {
      Dados[Campo] = String.valueOf(rs.getObject(Campo));
     }
    }
    stm.close();
   } catch (Exception e) {
    System.out.println(new StringBuffer("Sql: ").append(Sql).toString());
    e.printStackTrace();
    ExecMenuP.Questao.showMsg(ExecMenuP, new StringBuffer("Falha ao ler tabela!\n").append(e.getMessage()).toString());
   }
   return DadosOk;
  } // lerTabela

  /**
   * True only when the query returns at least one row; a failure shows a message and returns
   * false.
   */
  public static boolean executaQuerySql(String Sql) {
   boolean DadosOk = false;
   try (Statement stm = con.createStatement()) {
    ResultSet rs = stm.executeQuery(Sql);
    if (rs.next()) {
     DadosOk = true;
    }
    stm.close();
   } catch (Exception e) {
    System.out.println(new StringBuffer("Sql: ").append(Sql).toString());
    ExecMenuP.Questao.showMsg(ExecMenuP, new StringBuffer("Falha ao executar query!\n").append(e.getMessage()).toString());
   }
   return DadosOk;
  } // executaQuerySql

  /**
   * True when the statement runs without an exception, whatever number of rows it affects.
   */
  public static boolean executaSql(String Sql) {
   boolean DadosOk = false;
   try (Statement stm = con.createStatement()) {
    stm.execute(Sql);
    stm.close();
    DadosOk = true;
   } catch (Exception e) {
    System.out.println(new StringBuffer("Sql: ").append(Sql).toString());
    ExecMenuP.Questao.showMsg(ExecMenuP, new StringBuffer("Falha ao executar query!\n").append(e.getMessage()).toString());
   }
   return DadosOk;
  } // executaSql

  /**
   * Returns a table whose row 0 is an HTML header per column (name, table, type and precision) and
   * whose rows 1..n hold the data. SMALLINT and INTEGER columns become Integer and all others
   * become text, where NULL becomes "null". On any failure it returns null or the rows built so
   * far.
   */
  public static Object[][] executaSelectSql(String Sql) {
   Object[][] Dados = null;
   try {
    Statement stm = con.createStatement();
    ResultSet rs = null;
    try {
     rs = stm.executeQuery(Sql);
    } catch (Exception e) {
     // The statement is closed before rethrowing, because the outer catch has no reference to
     // close it.
     stm.close();
     throw e;
    }
    ResultSetMetaData rsMetaData = rs.getMetaData();
    Object[] Cabecalho = new Object[rsMetaData.getColumnCount()];
    for (int i = 1; i <= rsMetaData.getColumnCount(); i++) {
     Cabecalho[i - 1] = new StringBuffer("<html><center><b>").append(rsMetaData.getColumnName(i)).append("</b>").append("<br>").append(rsMetaData.getTableName(i)).append("<br>").append(rsMetaData.getColumnTypeName(i)).append("[").append(rsMetaData.getPrecision(i)).append("]").append("</center></html>").toString();
    }
    Dados = new Object[1][rsMetaData.getColumnCount()];
    Dados[0] = Cabecalho;
    Object[] LinhaDados = new Object[rsMetaData.getColumnCount()];
    while (rs.next()) {
     // The array grows by one row per record, copying the earlier rows each time; two records give
     // a final length of 3.
     Object[][] Temp = new Object[rs.getRow() + 1][LinhaDados.length];
     System.arraycopy(Dados, 0, Temp, 0, Dados.length);
     for (int i = 0; i < Cabecalho.length; i++) {
      if (rsMetaData.getColumnTypeName(i + 1).toUpperCase().equals("SMALLINT")) {
       LinhaDados[i] = new Integer(rs.getShort(i + 1));
      } else if (rsMetaData.getColumnTypeName(i + 1).toUpperCase().equals("INTEGER")) {
       LinhaDados[i] = new Integer(rs.getInt(i + 1));
      } else {
       LinhaDados[i] = String.valueOf(rs.getObject(i + 1));
      }
     }
     // Values are copied element by element into the new row, so reusing LinhaDados on the next
     // record does not change earlier rows.
     for (int c = 0; c < LinhaDados.length; c++) {
      Temp[rs.getRow()][c] = LinhaDados[c];
     }
     Dados = Temp;
    }
    stm.close();
   } catch (Exception e) {
    System.out.print(new StringBuffer("Sql: ").append(Sql).toString());
    e.printStackTrace();
   }
   return Dados;
  } // executaSelect

  /**
   * Opens the name LPT1 as a file, which on Windows addresses the first parallel printer port.
   * PrintWriter does not throw on write errors, so a true result means only that the port opened.
   */
  public static boolean ImprimirModoTexto(String Texto) {
   boolean Exito = false;
   try {
    FileOutputStream fos = new FileOutputStream("LPT1");
    PrintWriter ps = new PrintWriter(fos);
    ps.print(Texto);
    ps.close();
    Exito = true;
   } catch (Exception e) {
    System.out.println(new StringBuffer("Erro: ").append(e).toString());
    ExecMenuP.Questao.showMsg(ExecMenuP, "Falha ao tentar imprimir!");
   }
   return Exito;
  } // Imprimir

  public static boolean ImprimirModoGrafico(String Texto) {
   boolean Exito = false;
   // The frame is packed so that getPrintJob has a parent with a native peer; it is disposed at
   // the end either way.
   Frame jFrameImpressao = new Frame("Impressão");
   jFrameImpressao.pack();
   Toolkit jToolkit = jFrameImpressao.getToolkit();
   PrintJob jPrintJob = jToolkit.getPrintJob(jFrameImpressao, "Caixa", null);
   if (jPrintJob != null) {
    Graphics jGraphics = jPrintJob.getGraphics();
    // One line of text per line of the page, each baseline one font height below the last.
    int Linha = 0;
    for (String TextoLinha : Texto.split("\n")) {
     // The baseline is advanced before drawing so the first line is not clipped at the top. With a
     // font height of 15 the baselines are 15, 30, 45.
     Linha += jGraphics.getFontMetrics().getHeight();
     jGraphics.drawString(TextoLinha, 1, Linha);
    }
    jGraphics.dispose();
    jPrintJob.end();
    Exito = true;
   }
   jFrameImpressao.dispose();
   // False when the print dialog is cancelled.
   return Exito;
  } // Imprimir

  /**
   * Formats as dd/MM/yyyy. Calendar.MONTH starts at 0, so day 5 with MONTH 2 gives "05/03/...".
   */
  public static String DataHoje() {
   Calendar jDataF = Calendar.getInstance();
   return new StringBuffer(String.valueOf(FormatInt(jDataF.get(Calendar.DAY_OF_MONTH), "00")) + "/").append("" + FormatInt((jDataF.get(Calendar.MONTH) + 1), "00") + "/").append(FormatInt(jDataF.get(Calendar.YEAR), "0000")).toString();
  } // DataHoje

  /**
   * Same date format, followed by a space and the 24-hour time HH:mm.
   */
  public static String DataHoraHoje() {
   Calendar jDataF = Calendar.getInstance();
   return new StringBuffer(String.valueOf(FormatInt(jDataF.get(Calendar.DAY_OF_MONTH), "00")) + "/").append("" + FormatInt((jDataF.get(Calendar.MONTH) + 1), "00") + "/").append("" + FormatInt(jDataF.get(Calendar.YEAR), "0000") + " ").append("" + FormatInt(jDataF.get(Calendar.HOUR_OF_DAY), "00")).append(":" + FormatInt(jDataF.get(Calendar.MINUTE), "00")).toString();
  } // DataHoraHoje

  /**
   * Digits in the mask set the zero padding; 7 with "00" gives "07".
   */
  public static String FormatInt(int Num, String Mascara) {
   return new DecimalFormat(Mascara).format(Num);
  } // FormatInt

  /**
   * Two decimal places with at least one integer digit and no grouping. The decimal separator
   * follows the default locale, so 1234.5 becomes "1234.50" or "1234,50".
   */
  public static String FormatN(double Valor) {
   return new DecimalFormat("####0.00").format(Valor);
  }// FormatN

  /**
   * Expects text shaped like yyyy-MM-dd HH:mm:ss and reorders it to dd/MM/yyyy HH:mm:ss, dropping
   * anything after the seconds. Shorter input throws StringIndexOutOfBoundsException.
   */
  public static String DataHoraEdi(String DataHora) {
   return new StringBuffer(String.valueOf(DataHora.substring(8, 10)) + "/").append(DataHora.substring(5, 7) + "/").append(DataHora.substring(0, 4) + " ").append(DataHora.substring(11, 19)).toString();
  } // DataHoraEdi

  /**
   * Turns yyyy-MM-dd into dd/MM/yyyy using fixed positions.
   */
  public static String DataEdi(String Data) {
   return new StringBuffer(String.valueOf(Data.substring(8, 10)) + "/").append(Data.substring(5, 7) + "/").append(Data.substring(0, 4)).toString();
  } // DataEdi

  /**
   * Reverses DataEdi: dd/MM/yyyy becomes yyyy-MM-dd.
   */
  public static String DataFireBird(String DataEdi) {
   return new StringBuffer(String.valueOf(DataEdi.substring(6, 10)) + "-").append(DataEdi.substring(3, 5) + "-").append(DataEdi.substring(0, 2) + "").toString();
  } // DataFireBird

  /**
   * Null or unparsable text gives false. Forms such as "1e3" or "NaN" parse and give true.
   */
  public static boolean validaDoubleX(String NumeroX) {
   try {
    Double.parseDouble(NumeroX.trim());
   } catch (Exception ex) {
    return false;
   }
   return true;
  } // ValidaDoubleX

  public static boolean validaFloatX(String NumeroX) {
   try {
    Float.parseFloat(NumeroX.trim());
   } catch (Exception ex) {
    return false;
   }
   return true;
  } // validaFloatX

  /**
   * Accepts only whole numbers within int range after trimming; "1.5" and null give false.
   */
  public static boolean validaNumeroX(String NumeroX) {
   try {
    Integer.parseInt(NumeroX.trim());
    return true;
   } catch (Exception ex) {
    return false;
   }
  } // validaNumeroX

  /**
   * Joins the decimal hashCode and the length. For example, "abc" has hash 96354 and length 3,
   * giving "963543"; a negative hash keeps its minus sign.
   */
  public static String geraCodigo(String Sequencia) {
   if (Sequencia.length() == 0) {
    return "";
   }
   return new StringBuffer(String.valueOf(Sequencia.hashCode())).append(Sequencia.length()).toString();
  } // geraCodigo

  /**
   * Only direct children of the panel are cleared; fields inside nested containers are left as
   * they are.
   */
  public static void LimpaTextField(JPanel Janela) {
   Component[] Components = Janela.getComponents();
   int Tam = Janela.getComponentCount();
   for (int x = 0; x < Tam; x++) {
    if (Components[x] instanceof JTextField) {
     ((JTextField) Components[x]).setText("");
    }
   }
  } // LimpaTextField

  /**
   * Same scope as LimpaTextField: text areas that are direct children only.
   */
  public static void LimpaTextArea(JPanel Janela) {
   Component[] Components = Janela.getComponents();
   int Tam = Janela.getComponentCount();
   for (int x = 0; x < Tam; x++) {
    if (Components[x] instanceof JTextArea) {
     ((JTextArea) Components[x]).setText("");
    }
   }
  } // LimpaTextArea

  /**
   * Unchecks only the check boxes that are direct children of the panel.
   */
  public static void LimpaCheckBox(JPanel Janela) {
   Component[] Components = Janela.getComponents();
   int Tam = Janela.getComponentCount();
   for (int x = 0; x < Tam; x++) {
    if (Components[x] instanceof JCheckBox) {
     ((JCheckBox) Components[x]).setSelected(false);
    }
   }
  } // LimpaCheckBox
}
