package solratia.caixa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

public class ListarContas extends JDialog {

	private static final long serialVersionUID = 1L;
	private String [] Cabecalho = {"Código",
			                       "Nome da conta",
			                       "Classificação",
			                       "Tipo da conta",
			                       "Agupador"};
	private Object [][] Dados = null;
	private JPanel jContentPane = null;
	private JLabel jLabelNomePesq = null;
	public  JTextField jNomePesquisar = null;
	JButton jSelecionar = null;
	private JButton jSair = null;
	private JPanel jPanel = null;
	private JScrollPane jSPLista = null;
	JButton jPesquisar = null;
	private JTable jTableLista = null;

	/**
	 * This is the constructor
	 */
	public ListarContas(int Largura, int Altura) {
		super();
		initialize(Largura, Altura);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize(int Largura, int Altura) {
        this.setSize(720, Altura);
		this.setLocation((Largura-this.getWidth()) / 2,
					     (Altura-this.getHeight()) / 2);
		this.setTitle("Lista de contas para lançamentos");
		this.setModal(false);
		this.setContentPane(getJContentPane());

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setSize(new Dimension(710, 480));
			jContentPane.setPreferredSize(new Dimension(710, 480));
			jContentPane.add(getJPanel(), BorderLayout.NORTH);
			jContentPane.add(getJSPLista(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jLabelNomePesq	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLabelNomePesq() {
		if (jLabelNomePesq == null) {
			jLabelNomePesq = new JLabel();
			jLabelNomePesq.setText("Pesquisar:");
			jLabelNomePesq.setBounds(new Rectangle(5, 9, 63, 30));
		}
		return jLabelNomePesq;
	}

	/**
	 * This method initializes jNomePesquisar	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getNomePesquisar() {
		if (jNomePesquisar == null) {
			jNomePesquisar = new JTextField();
			jNomePesquisar.setColumns(30);
			jNomePesquisar.setBounds(new Rectangle(70, 9, 321, 30));
			jNomePesquisar.setToolTipText("Digite o nome completo ou parcial da conta");
			jNomePesquisar.setText("");
			jNomePesquisar.addKeyListener(new TeclaPesquisa(this));
			jNomePesquisar.addFocusListener(new FocoPesquisa(this));

		}
		return jNomePesquisar;
	}

	/**
	 * This method initializes jSelecionar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getSelecionar() {
		if (jSelecionar == null) {
			jSelecionar = new JButton();
			jSelecionar.setText("Selecionar");
			jSelecionar.setBounds(new Rectangle(500, 9, 97, 30));
			jSelecionar.setEnabled(false);
			jSelecionar.setMnemonic(KeyEvent.VK_E);
			jSelecionar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (jTableLista.getSelectedRowCount() > 0) {
						Caixa.CodigoSelec = String.valueOf(jTableLista.getModel().getValueAt( jTableLista.getSelectedRow() , 0));
						dispose();
					} else {
						Caixa.ExecMenuP.Questao.showMsg(null, "Nenhuma linha selecionada!");
					}
				}
			});
		}
		return jSelecionar;
	}

	/**
	 * This method initializes jSair	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getSair() {
		if (jSair == null) {
			jSair = new JButton();
			jSair.setText("Sair");
			jSair.setBounds(new Rectangle(603, 9, 97, 30));
			jSair.setMnemonic(KeyEvent.VK_S);
			jSair.addActionListener( new ActionListener(){
				public void actionPerformed( ActionEvent e){
				     Caixa.CodigoSelec = "";
				     dispose();
				}
			});
		}
		return jSair;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel.setPreferredSize(new Dimension(1, 48));
			jPanel.add(getLabelNomePesq(), null);
			jPanel.add(getNomePesquisar(), null);
			jPanel.add(getJPesquisar(), null);
			jPanel.add(getSelecionar(), null);
			jPanel.add(getSair(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jSPLista	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJSPLista() {
		if (jSPLista == null) {
			jSPLista = new JScrollPane();
			jSPLista.setPreferredSize(new Dimension(100, 100));
			jSPLista.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			jSPLista.setViewportView(getJTableLista());
		}
		return jSPLista;
	}

	/**
	 * This method initializes jPesquisar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJPesquisar() {
		if (jPesquisar == null) {
			jPesquisar = new JButton();
			jPesquisar.setBounds(new Rectangle(397, 9, 97, 29));
			jPesquisar.setEnabled(false);
			jPesquisar.setMnemonic(KeyEvent.VK_P);
			jPesquisar.setText("Pesquisar");
			jPesquisar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					// Apaga o objeto tabela
					if (jTableLista != null) { jTableLista.setVisible(false); jTableLista = null; }
					// Apaga o objeto painel de scroll
					if (jSPLista != null)    { jContentPane.remove(jSPLista); jSPLista = null;    }
					// Monta tabela com os dados de conta para ser lançadas
					jContentPane.add(getJSPLista(), BorderLayout.CENTER);
					// Refaz o contentPanel para exibir o ScrollPanel
					jContentPane.repaint();
					jContentPane.validate();
					// Dá foco ao painel de scroll
					getJSPLista().requestFocus();
				}
			});
		}
		return jPesquisar;
	}

	/**
	 * This method initializes jTableLista	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getJTableLista() {
		// Atualiza os dados a serem exibidos na Tabela baseado no Nome pesquisado
		Dados = Caixa.listaContas("S", "N", jNomePesquisar.getText());
		// Monta Objeto Tabela
		if (Dados != null && jTableLista == null) {
			ModeloTabela Modelo = new ModeloTabela(this);
			// Constroi objeto JTable
			jTableLista = new JTable(Modelo);
			// Atribui manipulador de eventos
			jTableLista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableLista.setRowHeight(22);
			jTableLista.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			jTableLista.setVisible(true);
			jTableLista.addMouseListener( new CliqueLista(this));
			jTableLista.addKeyListener( new TeclaLista(this));
		}
		return jTableLista;
	}

	// Classe para definir os eventos e constrir o modelos de dados para AWT no caso um JTable
	static class ModeloTabela extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		final ListarContas contas;
		/**
		 * 
		 */
		ModeloTabela( ListarContas contas ) {
			this.contas = contas;
		}

		// Número de colunas da Tabela
		public int getColumnCount() {
			return contas.Cabecalho.length;
		}
		
		// Números de Linhas da Tabela
		public int getRowCount() {
			return contas.Dados.length;
		}
		
		// Nome a ser exibido no cabeçalho de cada coluna
		public String getColumnName(int col) {
			return contas.Cabecalho[col];
		}
		
		// Objeto a ser exibido na tabela
		public Object getValueAt(int row, int col) {
			return contas.Dados[row][col];
		}
		
		// A classe a ser atribuída a linhas e colunas
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}
		
		// Atribui permissão para as célculas serem editáveis
		public boolean isCellEditable(int row, int col) {
			if (col < 6) {
				return false;
			} else {
				return true;
			}
		}
		
		// Altera o valor de uma determinada célula 
		public void setValueAt(Object value, int row, int col) {
			contas.Dados[row][col] = value;
			fireTableCellUpdated(row, col);
		}
	}  // fim da classe ModeloTabela
}
