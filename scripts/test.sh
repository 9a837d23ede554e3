#!/usr/bin/env bash
# Builds the project and runs its tests against a local PostgreSQL, installed and started here.
set -euo pipefail
cd "$(dirname "$0")/.."

if ! command -v pg_lsclusters >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
if [ -z "$(pg_lsclusters -h)" ]; then
    pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -n 1)" main
fi
read -r version cluster port status _ < <(pg_lsclusters -h | head -n 1)
[ "$status" = online ] || pg_ctlcluster "$version" "$cluster" start

export DB_URL=localhost DB_PORT="$port" DB_NAME=classification_test DB_USER=postgres DB_PASSWORD=postgres
export NODE_PORT=0 STOP_WORDS_PATH="$PWD/stopword.txt"

until pg_isready -q -p "$port"; do sleep 1; done
psql_postgres() { su postgres -c "psql -q -v ON_ERROR_STOP=1 -p $port $*"; }
psql_postgres "-c \"ALTER USER postgres PASSWORD '$DB_PASSWORD'\""
psql_postgres "-c 'DROP DATABASE IF EXISTS $DB_NAME'"
psql_postgres "-c 'CREATE DATABASE $DB_NAME'"
psql_postgres "-d $DB_NAME" < schema.sql

mvn -B -ntp package
