#!/usr/bin/env bash
# Installs (if missing) and starts the services the program needs on this machine:
# MariaDB with the program's databases, Redis, and RocketMQ (name server and broker). Safe to run again.
set -euo pipefail

DB_USER=${OMS_DB_USER:-oms}
DB_PASS=${OMS_DB_PASS:-oms}

need=()
command -v mariadbd >/dev/null 2>&1 || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
if [ ${#need[@]} -gt 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

# MariaDB
if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (service mariadb start >/dev/null 2>&1) || (nohup mysqld_safe >/dev/null 2>&1 &)
    for _ in $(seq 1 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS oms DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS oms_his DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS oms_log DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '${DB_USER}'@'localhost' IDENTIFIED BY '${DB_PASS}';
CREATE USER IF NOT EXISTS '${DB_USER}'@'127.0.0.1' IDENTIFIED BY '${DB_PASS}';
GRANT ALL PRIVILEGES ON oms.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON oms_his.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON oms_log.* TO '${DB_USER}'@'localhost';
GRANT ALL PRIVILEGES ON oms.* TO '${DB_USER}'@'127.0.0.1';
GRANT ALL PRIVILEGES ON oms_his.* TO '${DB_USER}'@'127.0.0.1';
GRANT ALL PRIVILEGES ON oms_log.* TO '${DB_USER}'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL

# Redis
if ! redis-cli -p 6379 ping >/dev/null 2>&1; then
    redis-server --port 6379 --bind 127.0.0.1 --daemonize yes --dir /tmp >/dev/null
    for _ in $(seq 1 30); do redis-cli -p 6379 ping >/dev/null 2>&1 && break; sleep 1; done
fi
# Redis holds only the program's cache, keyed by row ids: entries kept from databases since dropped would be read as current.
redis-cli -p 6379 flushall >/dev/null

# RocketMQ (name server 127.0.0.1:9876, broker 127.0.0.1:10911): rocketmq/start.sh
bash "$(dirname "$0")/rocketmq/start.sh"

echo "services up: mariadb (oms, oms_his, oms_log) on 127.0.0.1:3306, redis on 127.0.0.1:6379"
