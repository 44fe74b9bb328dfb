#!/bin/bash
# Instala e inicia o Firebird 3 (pacotes do Debian) e o Xvfb, e cria o usuário e o banco de dados
# que a primeira linha do arquivo de configuração (BDCaixa.ini ou o primeiro argumento) indica.
set -e
cd "$(dirname "$0")"
ini=${1:-BDCaixa.ini}

if [ ! -x /usr/sbin/fbguard ] || ! command -v xvfb-run >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y firebird3.0-server xvfb
fi

if ! (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null; then
  mkdir -p /run/firebird3.0
  chown firebird:firebird /run/firebird3.0
  runuser -u firebird -- /usr/sbin/fbguard -daemon -forever
  for i in $(seq 30); do
    (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break
    sleep 1
  done
fi

# jdbc:firebirdsql://localhost:3050//caminho/banco.fdb?user=USUARIO&password=SENHA&...
url=$(head -n 1 "$ini")
banco=${url#jdbc:firebirdsql://}
banco=${banco%%\?*}
servidor=${banco%%/*}
arquivo=${banco#*/}
conexao=${servidor/:/\/}:$arquivo
usuario=$(sed -n '1s/.*[?&]user=\([^&]*\).*/\1/p' "$ini")
senha=$(sed -n '1s/.*[?&]password=\([^&]*\).*/\1/p' "$ini")

. /etc/firebird/3.0/SYSDBA.password
sysdba() { isql-fb -q -user SYSDBA -password "$ISC_PASSWORD" "$@"; }
# Um usuário comum só cria bancos com o privilégio CREATE DATABASE, que o SYSDBA concede conectado a
# um banco: o banco é criado pelo SYSDBA só para isso, apagado e criado de novo pelo usuário.
if [ ! -f "$arquivo" ]; then
  echo "CREATE DATABASE '$conexao'; CREATE OR ALTER USER $usuario PASSWORD '$senha';
        GRANT CREATE DATABASE TO USER $usuario; COMMIT; DROP DATABASE;" | sysdba
  printf "CREATE DATABASE '%s' DEFAULT CHARACTER SET UTF8;\nINPUT 'src/main/sql/Caixa.sql';\n" "$conexao" |
    isql-fb -q -bail -ch UTF8 -user "$usuario" -password "$senha"
fi
echo "Banco de dados pronto: $conexao"
