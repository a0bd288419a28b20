#!/usr/bin/env bash
# Starts RocketMQ's own name server (127.0.0.1:9876) and broker (127.0.0.1:10911) from the served
# Maven artifacts (pom.xml beside this file). Safe to run again: a server whose port answers is left alone.
# Run folder (jars, store, logs, pids): $OMS_RMQ_DIR, default /tmp/oms-rocketmq.
set -euo pipefail

HERE=$(cd "$(dirname "$0")" && pwd)
VAR=${OMS_RMQ_DIR:-/tmp/oms-rocketmq}
LIB=$VAR/lib
NAMESRV_PORT=9876
BROKER_PORT=10911
mkdir -p "$VAR/logs" "$VAR/store" "$VAR/namesrv"

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

wait_port() {
    for _ in $(seq 1 90); do port_open "$1" && return 0; sleep 1; done
    echo "rocketmq: $2 did not open port $1, see $VAR/logs" >&2
    return 1
}

if ! ls "$LIB"/rocketmq-broker-4.9.7.jar "$LIB"/rocketmq-namesrv-4.9.7.jar >/dev/null 2>&1; then
    mvn -q -B -f "$HERE/pom.xml" dependency:copy-dependencies -DoutputDirectory="$LIB"
fi

# logback_namesrv.xml / logback_broker.xml are read from $ROCKETMQ_HOME/conf
export ROCKETMQ_HOME=$HERE
JAVA_OPTS=(-server -XX:+UseG1GC
    --add-opens java.base/java.nio=ALL-UNNAMED
    --add-opens java.base/sun.nio.ch=ALL-UNNAMED
    --add-opens java.base/jdk.internal.ref=ALL-UNNAMED
    -Drocketmq.log.dir="$VAR/logs"
    -cp "$LIB/*")

if ! port_open $NAMESRV_PORT; then
    cat > "$VAR/namesrv.conf" <<CONF
listenPort=$NAMESRV_PORT
kvConfigPath=$VAR/namesrv/kvConfig.json
configStorePath=$VAR/namesrv/namesrv.properties
CONF
    nohup setsid java -Xms128m -Xmx256m "${JAVA_OPTS[@]}" org.apache.rocketmq.namesrv.NamesrvStartup \
        -c "$VAR/namesrv.conf" > "$VAR/logs/namesrv.out" 2>&1 < /dev/null &
    echo $! > "$VAR/namesrv.pid"
    wait_port $NAMESRV_PORT "name server"
fi

if ! port_open $BROKER_PORT; then
    cat > "$VAR/broker.conf" <<CONF
brokerClusterName=DefaultCluster
brokerName=broker-a
brokerId=0
brokerRole=ASYNC_MASTER
flushDiskType=ASYNC_FLUSH
namesrvAddr=127.0.0.1:$NAMESRV_PORT
brokerIP1=127.0.0.1
listenPort=$BROKER_PORT
autoCreateTopicEnable=true
autoCreateSubscriptionGroup=true
storePathRootDir=$VAR/store
storePathCommitLog=$VAR/store/commitlog
mappedFileSizeCommitLog=134217728
deleteWhen=04
fileReservedTime=48
CONF
    nohup setsid java -Xms256m -Xmx512m "${JAVA_OPTS[@]}" org.apache.rocketmq.broker.BrokerStartup \
        -c "$VAR/broker.conf" > "$VAR/logs/broker.out" 2>&1 < /dev/null &
    echo $! > "$VAR/broker.pid"
    wait_port $BROKER_PORT "broker"
    # the broker registers with the name server right after it prints this line
    for _ in $(seq 1 60); do grep -q "boot success" "$VAR/logs/broker.out" && break; sleep 1; done
fi

echo "rocketmq up: name server 127.0.0.1:$NAMESRV_PORT, broker 127.0.0.1:$BROKER_PORT (run folder $VAR)"
