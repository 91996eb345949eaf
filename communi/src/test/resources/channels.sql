insert into channel values ('ali', 'ALIYUN'), ('mx', 'MAIXUN');
insert into channel_properties (channel_id, properties_key, properties) values ('ali', 'accessKeyId', 'k'),
    ('ali', 'accessKeySecret', 's'), ('ali', 'endpoint', 'localhost:18090'), ('ali', 'protocol', 'http'),
    ('mx', 'url', 'http://localhost:18090/maixun'), ('mx', 'account', 'a'), ('mx', 'password', 'p');
insert into template (code, channel_id, sign_name, content) values ('SMS_1', 'ali', 'Sign', null),
    ('MX_1', 'mx', 'Sign', 'Hi ${name}, code ${code}');
