/*
 * Keeps one shared consumer of a fanout exchange on a RabbitMQ broker and passes each message
 * body, decoded as UTF-8 text, to a single registered listener. getInstance creates the shared
 * instance on first use. startConnect then builds the connection factory and runs the blocking
 * connect-and-subscribe sequence on a new background thread. Each message is acknowledged before
 * the listener is called, so an exception in the listener does not lead to redelivery. The
 * listener is read on the client's delivery thread, so it can be set before or after startConnect.
 */
package com.ld.cupidlove.utils;

import android.content.Context;

import com.alranex.android.geek.utils.PrintUtil;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RabbitMqManager {
    private static RabbitMqManager mqManager;
    /**
     * The host can be overridden through the "mq.host" system property; the literal is used only
     * when the property is absent.
     */
    private String host = System.getProperty("mq.host", "203.0.113.10");
    private int port = 5672;
    private String username = "PLACEHOLDER_USERNAME";
    private String password = "PLACEHOLDER_PASSWORD";

    private String exchangeName = "FANOUT_lOVE";
    private String rountingKey = "rountingKey";
    private Context mContext;
    private ConnectionFactory factory;
    private MessageReceiveListener messageReceiveListener;

    /**
     * Wraps basicConsume so that the blocking network connect runs off the caller's thread.
     */
    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            basicConsume();
        }
    };

    public RabbitMqManager(Builder builder) {
        mContext = builder.mContext;
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static RabbitMqManager getInstance(Context context) {
        if (null == mqManager) {
            synchronized (RabbitMqManager.class) {
                if (null == mqManager) {
                    mqManager = new RabbitMqManager(new Builder(context));
                }
            }
        }
        return mqManager;
    }


    /**
     * Each call builds a fresh factory and starts another thread, so a second call opens a second
     * connection with its own queue and consumer.
     */
    public void startConnect() {
        setUpConnectionFactory();
        new Thread(connectRunnable).start();
    }

    /**
     * 创建连接到Rabbitmq的连接工厂
     */
    private void setUpConnectionFactory() {
        factory = new ConnectionFactory();
        factory.setHost(host);
        factory.setPort(port);
        factory.setUsername(username);
        factory.setPassword(password);
        // Automatic recovery lets the client library reconnect and restore the consumer after a
        // network drop. Each connect attempt waits up to 60 seconds.
        factory.setAutomaticRecoveryEnabled(true);
        factory.setConnectionTimeout(60_000);
        factory.setVirtualHost("/");
    }

    /**
     * 接收消息
     */
    private void basicConsume() {
        try {
            PrintUtil.log("--->", "MQ开始连接");
            // Failures here, and in the declare and bind calls below, are logged once by the catch
            // blocks, with no retry.
            final Connection connection = factory.newConnection();//连接到RabbitMQ
            // The exchange is a durable fanout, so the routing key in the bind is ignored. The
            // no-argument queueDeclare gives a server-named, exclusive, auto-delete queue, so each
            // connection gets its own copy of every message and the queue goes away when the
            // connection closes.
            final Channel channel = connection.createChannel();//创建一个信道
            //申明交换器
            channel.exchangeDeclare(exchangeName, "fanout", true);
            //创建队列
            String queueName = channel.queueDeclare().getQueue();
            PrintUtil.log("--->", "queueName:" + queueName);
            //队列绑定交换器
            channel.queueBind(queueName, exchangeName, rountingKey);
            DefaultConsumer consumer = new DefaultConsumer(channel) {
                @Override
                public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) throws IOException {
                    super.handleDelivery(consumerTag, envelope, properties, body);
                    String msg = new String(body, "UTF-8");
                    long deliveryTag = envelope.getDeliveryTag();
                    // The ack is manual (autoAck is false below) and is sent before the listener
                    // runs; deliveryTag is only valid on this channel.
                    channel.basicAck(deliveryTag, false);
                    if (messageReceiveListener != null) {
                        messageReceiveListener.receive(msg);
                    }
                }
            };
            // Returns as soon as the consumer is registered. The connection and channel stay open
            // and deliveries arrive on the client library's threads.
            channel.basicConsume(queueName, false, consumer);
        } catch (IOException e) {
            PrintUtil.log("mq,IOException,msg:" + e.getLocalizedMessage() + ",cause:" + e.getCause());
            e.printStackTrace();
        } catch (TimeoutException e) {
            PrintUtil.log("mq,TimeoutException:");
            e.printStackTrace();
        }
    }

    public void setMessageReceiveListener(MessageReceiveListener messageReceiveListener) {
        this.messageReceiveListener = messageReceiveListener;
    }

    public static final class Builder {
        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public RabbitMqManager build() {
            return new RabbitMqManager(this);
        }
    }

    public interface MessageReceiveListener {
        void receive(String message);
    }
}
